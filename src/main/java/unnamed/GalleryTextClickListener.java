/*
 * Handles a tap on a text row. It stores the tapped ActionItem as the gallery's selected item and
 * only then refreshes the list, so the refresh runs with the new selection.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener {
	private GalleryTextAdapter adapter;
	private ActionItem item;

	GalleryTextClickListener(GalleryTextAdapter galleryTextAdapter,
			ActionItem actionitem) {
		adapter = galleryTextAdapter;
		item = actionitem;
	}

	@Override
	public final void onClick(View view) {
		CListGalleryView.setSelectedItem( adapter.galleryView, item);
		CListGalleryView.refreshList( adapter.galleryView );
	}
}
