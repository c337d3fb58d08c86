/*
 * Opens ImageViewDialogActivity from the detail page's activity to show the post's picture. The
 * URL is read from mainItem at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.ImageViewDialogActivity;

/**
 * Opens the main item's image URL as SourceID. It is attached only when that URL is non-empty.
 */
final class DetailImageClickListener implements View.OnClickListener {
	private DetailPageUpdater updater;
	private DetailItem mainItem;

	DetailImageClickListener(DetailPageUpdater updater, DetailItem mainItem) {
		super();
		this.updater = updater;
		this.mainItem = mainItem;
	}

	@Override
	public final void onClick(View v) {
		final Intent i = new Intent(updater.activity,
				ImageViewDialogActivity.class);
		// mainItem.image is read without a check, so it must be non-null when the picture is
		// clicked.
		i.putExtra("SourceID", mainItem.image.url);
		updater.activity.startActivity(i);
	}
}
