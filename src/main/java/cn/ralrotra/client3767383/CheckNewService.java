/*
 * When the service is created with bgnotification on, it schedules a repeating wakeup alarm that
 * broadcasts to CheckAlarmReceiver. The first alarm fires at once and the rest follow every
 * interval. onDestroy cancels that alarm, and onBind returns a ServiceBinder wrapping this
 * service.
 */
package cn.ralrotra.client3767383;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ImageUrlBuilder;
import unnamed.ServiceBinder;

public class CheckNewService extends Service
{
	/**
	 * The default interval is six hours in milliseconds (21,600,000). The field is static, so a
	 * value read from preferences becomes the default for later instances in the same process.
	 */
	private static long intervalMillis = 6 * 60 * 60 * 1000;
	
	private AlarmManager alarmManager = null;
	private PendingIntent pendingIntent = null;
	
	private final IBinder binder = new ServiceBinder(this);

	@Override
	public IBinder onBind(Intent intent)
	{
		ImageUrlBuilder.log("CheckNewService", "service onBind");
		return binder;
	}

	@Override
	public void onCreate()
	{
		ImageUrlBuilder.log("CheckNewService", "service create");

		SharedPreferences preferences = getSharedPreferences("cn.ralrotra.client3767383_preferences", 
				Context.MODE_PRIVATE);

		if (preferences.getBoolean(
				"bgnotification",
				getString(R.string.bgnotification_default).equals("1")))
		{
			ImageUrlBuilder.log("CheckNewService", "startING");
			// The interval preference holds milliseconds as a string; a non-numeric value makes
			// parseLong throw from onCreate.
			intervalMillis = Long.parseLong(preferences.getString("interval",
					String.valueOf(intervalMillis)));
			ImageUrlBuilder.log("CheckNewService", "interval:" + intervalMillis);

			Intent intent = new Intent(this, CheckAlarmReceiver.class);
			// CheckAlarmReceiver returns early unless AppID equals this package name.
			intent.putExtra("AppID", "cn.ralrotra.client3767383");

			// AlarmManager的服务ID
			alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			
			
			// Request code 0 and the same target intent yield the same PendingIntent on every
			// create, so setRepeating replaces an earlier alarm instead of adding a second one.
			pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// 以一定的间隔重复执行定时任务
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					SystemClock.elapsedRealtime(),
					intervalMillis, pendingIntent);

		}
		else
		{
			ImageUrlBuilder.log("CheckNewService", "service:bgnotification false");
		}
	}
	
	@Override
	public void onDestroy()
	{
		ImageUrlBuilder.log("CheckNewService", "onDestroy");

		// Both fields stay null when notifications were off at creation, leaving nothing to
		// cancel.
		if((alarmManager!=null) && (pendingIntent !=null))
		{
			alarmManager.cancel(pendingIntent);
		}
		super.onDestroy();
	}

}
