/*
 * Scroll callback that loads the next page when the list reaches its end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.CListView;

public final class ListScrollListener implements ScrollCallback {
	private CListView view;

	public ListScrollListener(CListView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Fires only when the list is longer than the screen and its last item is visible.
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount) {
			// Remembering the first visible index stops repeated callbacks at the same bottom
			// position from starting more loads.
			if (firstVisibleItem != CListView.getLastIndex(this.view)) {
				CListView.setLastIndex(this.view, firstVisibleItem);

				if (CListView.getPage(this.view) < CListView.getPageCount(this.view) && !CListView.isLoading(this.view)) {
					CListView.setLoading(this.view, false);
					CListView.prepareLoading(this.view);
					CListView.getLoadingView(this.view).setVisibility(View.VISIBLE);
					
					new Thread(CListView.getLoadTask(this.view)).start();
				}
			}
		}
	}
}
