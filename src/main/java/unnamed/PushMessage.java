/*
 * Carries one pushed message between components. It is read from the server's JSON, then copied
 * into Intent extras under its own field names for the receivers that show it. channel creates the
 * notification channel before a notification is posted to it.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import cn.ralrotra.client3767383.R;

/**
 * A pushed message: its id (NewLastID), its text and what it opens (ZhuiType, the action type,
 * and ZhuiID, its source id). The server's new-message check answers one, with its status.
 */
public class PushMessage {
    public ActionGroup status;
    public int SCID;
    public int SoftID;
    public long NewLastID;
    public String NewContent = "";
    public int ZhuiType;
    public int ZhuiID;

    public PushMessage() {
    }

    public PushMessage(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** Puts the message on the intent as the extras BootReceiver and AlarmAlert read. */
    public Intent putExtras(Intent intent) {
        // Each key equals its field name, so a reader must use the same keys with the same types:
        // int, long for NewLastID, and String.
        return intent.putExtra("SCID", SCID).putExtra("SoftID", SoftID).putExtra("NewLastID", NewLastID)
                .putExtra("NewContent", NewContent).putExtra("ZhuiType", ZhuiType).putExtra("ZhuiID", ZhuiID);
    }

    /** The notification channel the pushes show in (Android 8+ shows no notification without one). */
    public static String channel(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                new NotificationChannel("push", context.getString(R.string.push_alert_title), NotificationManager.IMPORTANCE_DEFAULT));
        // The channel is created on every call; creating one that already exists only updates its
        // name, so repeat calls do no harm.
        return "push";
    }
}
