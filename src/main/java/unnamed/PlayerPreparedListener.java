/*
 * Once the media player is prepared, swaps the loading view for the time view, sets the title and
 * starts playback. It then schedules progress ticks every second.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3767383.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;

    public PlayerPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final void onPrepared(MediaPlayer mp) {
        this.activity.getLoadingView(activity).setVisibility(View.GONE);
        this.activity.getTimeView(activity).setVisibility(View.VISIBLE);
        this.activity.getTitleView(activity).setText("film");
        mp.start();
        // The first tick comes one second after start, and each tick only posts to the activity's
        // handler, leaving the view updates to ProgressUpdateRunnable.
        this.activity.getScheduler(activity).scheduleAtFixedRate(new ProgressTickRunnable(this), 1000, 1000, TimeUnit.MILLISECONDS);
    }
}
