package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.ralrotra.client3767383.AlarmAlert;
import cn.ralrotra.client3767383.CheckAlarmReceiver;
import cn.ralrotra.client3767383.R;

/**
 * The http transport's check, run by CheckAlarmReceiver within the allowed hours: asks the server
 * for a message newer than the last one seen ("NewLastID" preference) and posts it as a
 * notification through the receiver's notification manager; a tap opens AlarmAlert.
 */
public class CheckNetworkThread extends Thread {
    private final CheckAlarmReceiver receiver;
    private final Context context;

    public CheckNetworkThread(CheckAlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client3767383_preferences", Context.MODE_PRIVATE);
        long lastId = preferences.getLong("NewLastID", 0);
        PushMessage message = ImageUrlBuilder.checkNewMessage(context, lastId);
        // A null answer, an unsuccessful status, or an id not above the stored one all stop here;
        // with lastId 57, an answer of 57 or less posts nothing.
        if (message == null || !message.status.success || message.NewLastID <= lastId) {
            ImageUrlBuilder.log("CheckNewService", "no new message");
            return;
        }
        preferences.edit().putLong("NewLastID", message.NewLastID).commit();
        Intent intent = message.putExtras(new Intent(context, AlarmAlert.class))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The pending intent uses the app_name string id as its request code and
        // FLAG_UPDATE_CURRENT, so a newer message's extras replace those of an earlier pending
        // intent. The vibrate preference picks all defaults over sound only.
        Notification notification = new Notification.Builder(context, PushMessage.channel(context))
                .setSmallIcon(R.drawable.icon).setTicker(context.getString(R.string.notification))
                .setContentTitle(context.getString(R.string.app_name)).setContentText(message.NewContent)
                .setContentIntent(PendingIntent.getActivity(context, R.string.app_name, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setDefaults(preferences.getBoolean("vibrate", false) ? Notification.DEFAULT_ALL : Notification.DEFAULT_SOUND)
                .setAutoCancel(true).build();
        // The message id, cast to int, is the notification id, so each new message gets its own
        // notification.
        receiver.notificationManager.notify((int) message.NewLastID, notification);
    }
}
