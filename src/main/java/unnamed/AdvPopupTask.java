/*
 * Runs off the UI thread to decide whether the startup popup is due, then orders the UI steps with
 * two latches. When the popup is due it posts AdvPopupShowTask, and the popup latch waits for the
 * image load; otherwise it releases that latch itself. Afterwards it schedules the hide and
 * records the time if a popup showed, posts AdvWaitTask, waits on the fade latch until the popup
 * closes, and finally posts AdvUrlTask.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client3767383.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvPopupTask implements Runnable {
    final PhoneGap phoneGap;

    public AdvPopupTask(final PhoneGap phoneGap) {
        this.phoneGap = phoneGap;
    }

    public final void run() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        SharedPreferences sp = this.phoneGap.getSharedPreferences("login", 0);
        PhoneGap.setPreferenceStore(this.phoneGap, new PreferenceStore(sp));

        try {
            if (phoneGap.advConfig != null) {
                PreferenceStore prefs = PhoneGap.getPrefs(this.phoneGap);
                // A missing date falls back to 1900, so a first run treats the popup as long
                // overdue.
                String inDateString = prefs.getString("LastAdvPopupDate", "1900-01-01 00:00:00");
                Date inDate = df.parse(inDateString);

                // Minutes become milliseconds in two steps: 30 minutes gives 30000, then 1800000
                // ms.
                long intervalSeconds = phoneGap.advConfig.intervalMinutes * 1000;
                long intervalMilliSeconds = intervalSeconds * 60;
                inDate.setTime(inDate.getTime() + intervalMilliSeconds);
                if (inDate.before(now)) {
                    phoneGap.handler.post(new AdvPopupShowTask(this));
                } else {
                    PhoneGap.getAdvLatch().countDown();
                }
            } else {
                PhoneGap.getAdvLatch().countDown();
            }

            PhoneGap.getAdvLatch().await();

            if (PhoneGap.shouldShowAdv(this.phoneGap)) {
                phoneGap.handler.post(new AdvDelayTask(this));
                PreferenceStore prefs = PhoneGap.getPrefs(this.phoneGap);
                prefs.putString("LastAdvPopupDate", df.format(now));
            } else {
                PhoneGap.getFadeLatch().countDown();
            }

            phoneGap.handler.post(new AdvWaitTask(this));
            PhoneGap.getFadeLatch().await();
            phoneGap.handler.post(new AdvUrlTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
