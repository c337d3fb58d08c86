/*
 * Runs once on a background thread and coordinates with the UI through the activity's handler and
 * a shared latch. It first posts the page setup, then decides from the stored last-popup time
 * whether the advert is due. If it is, it posts the advert layer and leaves the latch to be
 * released elsewhere; otherwise it releases the latch itself. Once the latch opens, it schedules
 * the activity's load runnable, delayed by the advert's seconds when the activity reports itself
 * initialized.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.ralrotra.client3767383.HtmlModeActivity;
import cn.ralrotra.client3767383.R;

/**
 * Opens an HTML mode screen off the UI thread: the page starts loading, the advert shows over it
 * when one is due (once in its interval), and once its picture has loaded (or failed) the advert
 * fades after its delay.
 */
public final class HtmlModeHost implements Runnable {
    public final HtmlModeActivity activity;

    public HtmlModeHost(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.handler.post(new HtmlModeInitTask(this));
        // The stored time is parsed and written with this one pattern, so both sides must keep
        // matching.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        HtmlModeActivity.setLoginPreferences(activity, new PreferenceStore(activity.getSharedPreferences("login", Context.MODE_PRIVATE)));
        PreferenceStore prefs = HtmlModeActivity.getLoginPreferences(activity);
        final AdInfo adv = activity.advInfo;
        try {
            // With nothing stored, the fallback date is far in the past, so the first run counts
            // as due whenever an advert exists.
            Date last = df.parse(prefs.getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
            // Example: an interval of 30 minutes needs the last popup to be more than 1,800,000 ms
            // ago.
            if (adv != null && last.getTime() + adv.intervalMinutes * 60000L < now.getTime()) {
                activity.handler.post(new Runnable() {
                    public void run() {
                        LinearLayout root = HtmlModeActivity.getRootLayout(activity);
                        ImageView image = new ImageView(activity);
                        image.setContentDescription(activity.getString(R.string.advert));
                        root.setBackgroundColor(adv.backgroundColor);
                        root.addView(image);
                        root.setVisibility(View.VISIBLE);
                        new IconLoadTask(activity, activity, image, adv.urls).execute(new String[] { adv.url });
                    }
                });
            } else {
                // No advert is due, so the latch is released here; otherwise the await below waits
                // for a count down from elsewhere.
                HtmlModeActivity.getLatch().countDown();
            }
            HtmlModeActivity.getLatch().await();
        } catch (Exception e) {
            ImageUrlBuilder.logError("ZhuiDebug", "html mode advert", e);
        }
        // A shown advert stays for its delay; an empty advert layer goes at once.
        if (HtmlModeActivity.isInitialized(activity)) {
            // The popup time is stored only on this path, so the interval counts from the last
            // advert shown.
            prefs.putString("LastAdvPopupDate", df.format(now));
            activity.handler.postDelayed(HtmlModeActivity.getLoadRunnable(activity), adv.delaySeconds * 1000L);
        } else {
            activity.handler.post(HtmlModeActivity.getLoadRunnable(activity));
        }
    }
}
