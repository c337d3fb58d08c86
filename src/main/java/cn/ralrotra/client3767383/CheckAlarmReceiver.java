/*
 * Handles each alarm that CheckNewService schedules and decides whether to start a
 * CheckNetworkThread. Four conditions must hold: bgnotification is on, the AppID extra names this
 * package, a usable network is active and the current hour is inside the user's window. Otherwise
 * the receiver logs the reason and returns. The context is kept in a field and is handed, together
 * with this receiver, to the thread.
 */
package cn.ralrotra.client3767383;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.CheckNetworkThread;
import unnamed.ImageUrlBuilder;

public class CheckAlarmReceiver extends BroadcastReceiver
{
	public static int count = 0;
	public NotificationManager notificationManager;
	
	private Context context;
	
	@Override
	public void onReceive(final Context cxt, final Intent intent) 
	{
		this.context = cxt;
		ImageUrlBuilder.log("CheckNewService","CheckAlarmReceiver:onReceive");

		this.notificationManager = (NotificationManager)cxt.getSystemService(Context.NOTIFICATION_SERVICE);

		SharedPreferences preferences = cxt.getSharedPreferences("cn.ralrotra.client3767383_preferences",Context.MODE_PRIVATE);
		if (preferences.getBoolean("bgnotification", cxt.getString(R.string.bgnotification_default).equals("1")))
		{
		try
		{
			Bundle bundle = intent.getExtras();
			// If the intent has no extras, getExtras returns null and this line throws; the catch
			// turns that into a silent return.
			String AppIDString = bundle.getString("AppID");
			if(AppIDString==null)
		    {
				ImageUrlBuilder.log("CheckNewService","CheckAlarmReceiver:Extras:AppID:null");
				return;
		    }
			// Only alarms tagged with this package's id pass, as CheckNewService tags them; any
			// other id is logged and ignored.
			if(AppIDString!=null && (!AppIDString.equals("cn.ralrotra.client3767383")))
		    {
				ImageUrlBuilder.log("CheckNewService","CheckAlarmReceiver:Extras:AppID:" + AppIDString);
				return;
		    }
		}
		catch(Exception e)
		{
			return;
		}
		
		
		
		int StartTime = Integer.parseInt(preferences.getString("starttime","7"));
		int EndTime = Integer.parseInt(preferences.getString("endtime", "20"));
		
		ImageUrlBuilder.log("CheckNewService","starttime:"+ StartTime +
				",endtime" + EndTime);
		
		SimpleDateFormat TheCurrentTime = new SimpleDateFormat("HH");
		Date date = new Date();
		int CurrentT = Integer.parseInt(TheCurrentTime.format(date));
	
			

		ConnectivityManager connectivityManager = (ConnectivityManager)context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		boolean status = false,
				mNetworkTypeWIFI,
				mNetworkTypeMOBILE;
		int netType;
		int type = -1;
		int networkType = -1;
		
		// A network counts only when active network info exists and the background data setting
		// allows use.
		status = (
	             (info != null) &&
	             (connectivityManager.getBackgroundDataSetting())
	     );
		if (status) 
		{
			type = info.getType();
			networkType = info.getSubtype();
		}
		mNetworkTypeWIFI = (type == ConnectivityManager.TYPE_WIFI);
        // Mobile data counts only with a known subtype (above 0) and while not roaming; a roaming
        // connection leaves netType at -1.
        mNetworkTypeMOBILE = (
                (type == ConnectivityManager.TYPE_MOBILE) &&
                (networkType > 0) &&
                !phoneManager.isNetworkRoaming());
         
        // netType becomes 1 for Wi-Fi, 0 for eligible mobile data and -1 in every other case.
        if (status)
		{
            if (mNetworkTypeWIFI) 
			{
            	netType = 1;
            } 
			else if (mNetworkTypeMOBILE) 
			{
            	netType = 0;
            } 
			else 
			{
            	netType = -1;
            }
        } 
		else 
		{
        	netType = -1;
        }
		

		// When netType is -1, the first test short-circuits, so info, which may be null in that
		// case, is never dereferenced.
		if ((netType==-1) || !info.isConnected())
		{
			ImageUrlBuilder.log("CheckNewService","Network not connect");
		}
		else if (!(CurrentT < StartTime || CurrentT > EndTime))
		{
			CheckNetworkThread thread = new CheckNetworkThread(this, context);
			thread.start();
		}
		else
		{
			ImageUrlBuilder.log("CheckNewService","Time error");
		}
		}
		
	}

}
