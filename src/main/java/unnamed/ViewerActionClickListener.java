/*
 * Click listener that toggles the image viewer's controller, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.ImageViewerActivity;

public final class ViewerActionClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ViewerActionClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.controller.toggle();
	}
}
