/*
 * Click listener that switches the media player between playing and paused. The button shows the
 * play icon while paused and the pause icon while playing. In each branch the icon changes before
 * the player call.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.MediaPlayerActivity;
import cn.ralrotra.client3767383.R;

public final class PlayPauseClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public PlayPauseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (activity.getPlayer(activity).isPlaying()) {
			activity.getPlayButton(activity).setImageResource(R.drawable.media_play);
			activity.getPlayer(activity).pause();
		} else {
			activity.getPlayButton(activity).setImageResource(R.drawable.media_pause);
			activity.getPlayer(activity).start();
		}
	}
}
