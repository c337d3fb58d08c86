/*
 * Opens ImageViewDialogActivity for a reposted item's picture, passing its image URL as the
 * "SourceID" extra. DetailPageUpdater attaches this listener only when that URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.ImageViewDialogActivity;

final class NestedImageClickListener implements View.OnClickListener {
	private DetailPageUpdater updater;
	private DetailItem subItem;

	NestedImageClickListener(DetailPageUpdater updater, DetailItem subItem) {
		super();
		this.updater = updater;
		this.subItem = subItem;
	}

	@Override
	public final void onClick(View v) {
		final Intent i = new Intent(updater.activity,
				ImageViewDialogActivity.class);
		i.putExtra("SourceID", subItem.image.url);
		updater.activity.startActivity(i);
	}
}
