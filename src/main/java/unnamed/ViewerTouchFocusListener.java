/*
 * Touch listener that reports every touch to the viewer's controller. It then gives the view focus
 * on press or release if it lacks focus. It returns false, so the view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.ImageViewerActivity;

public final class ViewerTouchFocusListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ViewerTouchFocusListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		activity.controller.touch();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!v.hasFocus()) {
					v.requestFocus();
					break;
				}
				break;
		}
		return false;
	}
}
