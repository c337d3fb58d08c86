/*
 * Merges the latest gallery result into the gallery view's lists and adapter, then shows the page
 * and clears the loading flag. A refresh first empties both lists; otherwise any trailing loading
 * markers are removed. New card items are appended in preference to list entries. Page 1 installs
 * a new adapter, while later pages update the existing one in place.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryRefreshTask implements Runnable {

	private CListGalleryView galleryView;

	public GalleryRefreshTask(CListGalleryView glView) {

		galleryView = glView;
	}

	@Override
	public final void run() {
		// A refresh drops all earlier rows, markers included, before the new result is appended.
		if (CListGalleryView.isRefreshing(galleryView)) {
			CListGalleryView.getCardItems(galleryView).clear();
			CListGalleryView.getImageItems(galleryView).clear();
		} else {
			// A trailing LoadingCardMarker is a placeholder row. It is removed before the append
			// so it does not end up in the middle of the list.
			if ((CListGalleryView.getCardItems(galleryView).size() > 0)
					&& (CListGalleryView.getCardItems(galleryView).get(CListGalleryView.getCardItems(galleryView).size() - 1) instanceof LoadingCardMarker)) {
				CListGalleryView.getCardItems(galleryView).remove(CListGalleryView.getCardItems(galleryView).size() - 1);
				// With a max page of 1, the adapter is redrawn here so the marker row disappears
				// at once.
				if (CListGalleryView.getMaxPage(galleryView) == 1) {
					((GalleryPageAdapter) (CListGalleryView.getListView(galleryView).getAdapter())).items = CListGalleryView.getCardItems(galleryView);
					((GalleryPageAdapter) (CListGalleryView.getListView(galleryView).getAdapter())).notifyDataSetChanged();
				}
			}
			// This is the same marker removal for image entries, using LoadingEntryMarker and the
			// image adapter.
			if ((CListGalleryView.getImageItems(galleryView).size() > 0)
					&& (CListGalleryView.getImageItems(galleryView).get(CListGalleryView.getImageItems(galleryView).size() - 1) instanceof LoadingEntryMarker)) {
				CListGalleryView.getImageItems(galleryView).remove(CListGalleryView.getImageItems(galleryView).size() - 1);
				if (CListGalleryView.getMaxPage(galleryView) == 1) {
					((GalleryImageAdapter) (CListGalleryView.getListView(galleryView).getAdapter())).images = CListGalleryView.getImageItems(galleryView);
					((GalleryImageAdapter) (CListGalleryView.getListView(galleryView).getAdapter())).notifyDataSetChanged();
				}
			}
		}
		// Action items are stored on the view when rows exist. When both lists are empty they are
		// shown directly.
		if ((CListGalleryView.getCardItems(galleryView).size() > 0) || (CListGalleryView.getImageItems(galleryView).size() > 0)) {
			CListGalleryView.setActionItems(galleryView, CListGalleryView.getResult(galleryView).actionItems);
		} else {
			galleryView.showActionItems(CListGalleryView.getResult(galleryView).actionItems);
		}
		// Card items take precedence: list entries in the same result are ignored when any cards
		// are present.
		if (CListGalleryView.getResult(galleryView).cardItems.size() > 0) {

			for (CardItem card : (ArrayList<CardItem>) CListGalleryView.getResult(galleryView).cardItems) {
				CListGalleryView.getCardItems(galleryView).add(card);
			}
			// Later pages update the current adapter in place. A cast failure from an adapter of
			// the other type is swallowed.
			if (CListGalleryView.getPage(galleryView) > 1) {
				try {
					((GalleryPageAdapter) (CListGalleryView.getListView(galleryView).getAdapter())).items = CListGalleryView.getCardItems(galleryView);
					((GalleryPageAdapter) (CListGalleryView.getListView(galleryView).getAdapter())).notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// Page 1 installs a fresh adapter built from the now-filled card list.
				GalleryPageAdapter adapter = new GalleryPageAdapter(galleryView, CListGalleryView.getActivity(galleryView));
				CListGalleryView.getListView(galleryView).setAdapter(adapter);
			}

		} else if (CListGalleryView.getResult(galleryView).listEntries.size() > 0) {
			for (ListEntry entry : (ArrayList<ListEntry>) CListGalleryView.getResult(galleryView).listEntries) {
				CListGalleryView.getImageItems(galleryView).add(entry);
			}
			if (CListGalleryView.getPage(galleryView) > 1) {
				try {
					((GalleryImageAdapter) (CListGalleryView.getListView(galleryView).getAdapter())).images = CListGalleryView.getImageItems(galleryView);
					((GalleryImageAdapter) (CListGalleryView.getListView(galleryView).getAdapter())).notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				GalleryImageAdapter adapter = new GalleryImageAdapter(galleryView, CListGalleryView.getActivity(galleryView));
				CListGalleryView.getListView(galleryView).setAdapter(adapter);
			}

		}
		// The loading flag is cleared last, after the page is shown, so a selection made during
		// this run cannot start another load.
		CListGalleryView.getActivity(galleryView).showPage(CListGalleryView.getResult(galleryView));
		CListGalleryView.setLoading(galleryView, false);
	}
}
