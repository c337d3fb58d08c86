/*
 * The push branch posts a notification only when three conditions hold: the current hour is inside
 * the user's window, bgnotification is on and the broadcast carries extras. Tapping that
 * notification opens AlarmAlert with the same message fields. The boot and destroy branch needs
 * bgnotification and a saved login token. When both are present, it stores the token and starts
 * the HTTP or socket push service named by tuisong_type, unless that service already runs.
 * Otherwise it asks MyApplication to stop the push service.
 */
package cn.ralrotra.client3767383;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.UrlBuilder;
import unnamed.ImageUrlBuilder;
import unnamed.PushMessage;

/**
 * Handles three broadcasts. This package's push action posts a notification; boot or
 * "cn.ralrotra.push.destroy" restarts or stops the background push service.
 */
public class BootReceiver extends BroadcastReceiver
{
	/**
	 * Cached on this receiver instance and fetched lazily on the first push broadcast.
	 */
	private NotificationManager notificationManager;

	@Override
	public void onReceive(Context cxt, Intent intent)
	{
		ImageUrlBuilder.log("TuisongService","in BootReceivce");
		ImageUrlBuilder.log("TuisongService","android.cn.zhui.push" + cxt.getString(R.string.zhui_pkgname));
		ImageUrlBuilder.log("TuisongService","intent.getAction() = " + intent.getAction());
		
		SharedPreferences preferences;

		// The push action is a fixed prefix plus the zhui_pkgname resource, so only broadcasts
		// addressed to that package name match.
		if (intent.getAction().equals("android.cn.zhui.push"
				+ cxt.getString(R.string.zhui_pkgname))) 
		{
			
			if(notificationManager==null)
			{
				notificationManager = (NotificationManager) cxt.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			
			
			preferences = cxt.getSharedPreferences("cn.ralrotra.client3767383_preferences", Context.MODE_PRIVATE);
			
			// Hours are stored as strings, with defaults giving a 7 to 20 window; a non-numeric
			// stored value makes parseInt throw out of onReceive.
			int StartTime = Integer.parseInt(preferences.getString("starttime",
					"7"));
			int EndTime = Integer.parseInt(preferences.getString(
					"endtime", "20"));
			boolean bVibrate = preferences.getBoolean("vibrate", false);
			
			SimpleDateFormat TheCurrentTime = new SimpleDateFormat("HH");
			Date date = new Date();
			int CurrentT = Integer.parseInt(TheCurrentTime.format(date));
			// The window is inclusive at both ends by hour: with 7 and 20, the time 20:59 yields
			// hour 20 and passes, while 21:00 fails. If StartTime exceeds EndTime, no hour passes.
			if (!(CurrentT < StartTime || CurrentT > EndTime))
			{
				// Until the user sets bgnotification, its default comes from whether the
				// bgnotification_default resource equals "1".
				if (preferences
						.getBoolean(
								"bgnotification",
								cxt.getString(R.string.bgnotification_default).equals(
										"1")))
				{
					Bundle bundle = intent.getExtras();
				
					
					// A broadcast without extras has no message to show, so it is dropped without
					// a notification.
					if(bundle!=null)
					{
						PushMessage PushInfo = new PushMessage();
						PushInfo.SCID = bundle.getInt("SCID");
						PushInfo.SoftID = bundle.getInt("SoftID");
						PushInfo.NewLastID = bundle.getLong("NewLastID");
						PushInfo.NewContent = bundle.getString("NewContent");
						PushInfo.ZhuiType = bundle.getInt("ZhuiType");
						PushInfo.ZhuiID = bundle.getInt("ZhuiID");

						Notification notification = new Notification(R.drawable.icon, cxt.getString(R.string.notification),
								System.currentTimeMillis());
						if (bVibrate) 
						{
							// With vibration on, DEFAULT_ALL adds vibration and lights to the
							// sound; otherwise only the default sound plays.
							notification.defaults = Notification.DEFAULT_ALL;
						}
						else
						{
							notification.defaults = Notification.DEFAULT_SOUND;
						}
						// Auto-cancel removes the notification once the user taps it.
						notification.flags |= Notification.FLAG_AUTO_CANCEL;
						
						// Copies the message fields under the same keys that AlarmAlert reads back
						// in its onCreate.
						Intent AlartIntent = new Intent(cxt, AlarmAlert.class);
						Bundle localBundle = new Bundle();
						localBundle.putInt("SCID", PushInfo.SCID);
						localBundle.putInt("SoftID", PushInfo.SoftID);
						localBundle.putLong("NewLastID", PushInfo.NewLastID);
						localBundle.putString("NewContent", PushInfo.NewContent);
						localBundle.putInt("ZhuiType", PushInfo.ZhuiType);
						localBundle.putInt("ZhuiID", PushInfo.ZhuiID);
						AlartIntent.putExtras(localBundle);
						AlartIntent
								.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// Every notification uses the same request code (the app_name resource id)
						// and the same target intent, so all of them share one PendingIntent.
						// FLAG_UPDATE_CURRENT then replaces that PendingIntent's extras with this
						// push's fields.
						PendingIntent alertIntent = PendingIntent
								.getActivity(cxt, R.string.app_name, AlartIntent,
										PendingIntent.FLAG_UPDATE_CURRENT);
						notification.setLatestEventInfo(cxt,
								cxt.getString(R.string.app_name), PushInfo.NewContent,
								alertIntent);
						// The notification id is NewLastID cast to int, so a push with an id
						// already shown replaces that notification instead of adding another.
						notificationManager.notify((int) PushInfo.NewLastID, notification);
					}
				}
			}
		}
		else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)
					|| intent.getAction().equals("cn.ralrotra.push.destroy")) 
		{
			ImageUrlBuilder.log("CheckNewService","program start");
			
			preferences = cxt.getSharedPreferences("cn.ralrotra.client3767383_preferences",
					Context.MODE_PRIVATE);
			// The login token lives in a separate "login" preferences file, where an empty string
			// means no login.
			SharedPreferences login  = cxt.getSharedPreferences("login", Context.MODE_PRIVATE);
			if (preferences.getBoolean(
					"bgnotification",
					cxt.getString(R.string.bgnotification_default).equals("1")))
			{
				String loginstr = login.getString("loginstr", "");
				if (!loginstr.equals(""))
				{
					ImageUrlBuilder.log("CheckNewService","user has login");
			
			
					// The token is placed in UrlBuilder's static field before any push service is
					// started.
					UrlBuilder.loginToken = loginstr;
					// tuisong_type selects the transport: "http" starts the alarm-driven
					// CheckNewService, "socket" starts TuisongService, and any other value starts
					// neither.
					if (cxt.getString(R.string.tuisong_type).equals("http"))
					{
						// Checks by class name, so no start request is sent while the service is
						// already running.
						if (!main.isServiceRunning(cxt, "cn.ralrotra.client3767383.CheckNewService"))
						{
							Intent serviceIntent = new Intent("cn.ralrotra.client3767383.CheckNewService").setPackage(cxt.getPackageName());
							cxt.startService(serviceIntent);
						}
					}
					if (cxt.getString(R.string.tuisong_type).equals("socket"))
					{
						if (!main.isServiceRunning(cxt, "cn.ralrotra.push.TuisongService"))
						{
							Intent serviceIntent = new Intent(
									"cn.ralrotra.push.TuisongService").setPackage(cxt.getPackageName());
							cxt.startService(serviceIntent);
						}
					}
				}
				else
				{
					ImageUrlBuilder.log("CheckNewService","user has no login");
					// With no login, or with notifications off in the branch below, any running
					// push service is stopped.
					MyApplication.instance.stopPushService();
					
				}
			}
			else
			{
				ImageUrlBuilder.log("CheckNewService","bgnotification is false");
				MyApplication.instance.stopPushService();
			}
		}
	}
}
