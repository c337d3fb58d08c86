/*
 * Click listener that closes the image viewer by finishing its activity, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.ImageViewerActivity;

public final class CloseViewerClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public CloseViewerClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
