/*
 * Runnable that runs a one-way alpha animation on the HtmlModeActivity root layout, read through
 * the activity's static accessor, and then sets that layout to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3767383.HtmlModeActivity;

/**
 * Fades the root layout out over 1000 ms and hides it.
 */
public final class FadeOutRunnable implements Runnable {
	private HtmlModeActivity activity;

	public FadeOutRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// Alpha runs from fully opaque at 1.0 to fully transparent at 0.0.
		AlphaAnimation am = new AlphaAnimation(1.0f, 0.0f);
		am.setDuration(1000);
        HtmlModeActivity.getRootLayout(activity).startAnimation(am);
        HtmlModeActivity.getRootLayout(activity).setVisibility(View.GONE);
	}
}
