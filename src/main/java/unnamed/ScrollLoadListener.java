/*
 * Starts loading the next latest-message page when the list is scrolled to its end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopMessageLastListView;

public final class ScrollLoadListener implements ScrollCallback {
	private WeShopMessageLastListView view;

	public ScrollLoadListener(WeShopMessageLastListView weShopMessageLastListView) {
		view = weShopMessageLastListView;
	}

	@Override
	public void onScroll(int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

		// Load the next page once the end of the list is reached
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount) {
			// markLoading runs before the thread starts, so later scroll callbacks at the end
			// start no second load. For example, first 10, visible 5 and total 15 reach the end.
			if (view.getPage() < view.getTotalPages() && !view.isLoading()) {
				view.markLoading();
				view.getFooter().setVisibility(View.VISIBLE);
				Thread t = new Thread(view.getLoadTask());
				t.start();
			}
		}

	}
}
