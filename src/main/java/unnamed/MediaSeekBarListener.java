/*
 * Seeks the media player when the user drags the seek bar, mapping the bar's position to the same
 * share of the track length.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3767383.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	private MediaPlayerActivity activity;
	
	public MediaSeekBarListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only user moves seek, so the setProgress call below (fromUser false) does not loop back
		// into a seek.
		if (fromUser) {
			// For example, progress 50 of max 100 on a 200000 ms track seeks to 100000. The 1.0D
			// keeps the ratio from truncating to zero.
			MediaPlayerActivity.getPlayer(activity).seekTo((int) (progress * 1.0D / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

}
