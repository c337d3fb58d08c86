/*
 * Updates the player's time label and progress bar while playback runs. When the player is paused
 * or stopped, both views keep their last values.
 */
package unnamed;

final class ProgressUpdateRunnable implements Runnable {
	private ProgressTickRunnable tick;

	ProgressUpdateRunnable(ProgressTickRunnable progressTickRunnable) {
		this.tick = progressTickRunnable;
	}

	public final void run() {
		if (tick.outer.activity.getPlayer(tick.outer.activity).isPlaying()) {
			float position = tick.outer.activity.getPlayer(tick.outer.activity).getCurrentPosition();
			int duration = tick.outer.activity.getPlayer(tick.outer.activity).getDuration();
			tick.outer.activity.getTimeView(tick.outer.activity).setText(tick.outer.activity.formatTime((int) position)
					+ " / " + tick.outer.activity.formatTime(duration));
			// Progress is position over duration, scaled to the bar's maximum. At 30000 ms of
			// 120000 ms with a maximum of 100, the bar is set to 25.
			tick.outer.activity.getProgressBar(tick.outer.activity).setProgress(
					(int) ((position / ((float) duration))
							* ((float) tick.outer.activity.getProgressBar(tick.outer.activity).getMax())));
		}
	}
}
