/*
 * Touch listener that reports each touch to the viewer's controller. It returns false, so the view
 * still receives and handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		activity.controller.touch();
		return false;
	}
}
