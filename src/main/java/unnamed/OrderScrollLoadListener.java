package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopMyOrderView;

public final class OrderScrollLoadListener implements ScrollCallback {
	private WeShopMyOrderView view;

	public OrderScrollLoadListener(WeShopMyOrderView weShopMyOrderView) {
		view = weShopMyOrderView;
	}

	@Override
	public void onScroll(int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

		// Load the next page once the end of the list is reached, once per position
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount) {
			// getLastFirstVisibleItem holds the firstVisibleItem of the last check. Repeated callbacks at
			// the same position start nothing, even if no load began then.
			if (firstVisibleItem != view.getLastFirstVisibleItem()) {
				view.setLastFirstVisibleItem(firstVisibleItem);

				// Starts a load only while more pages exist and none is running.
				if (WeShopMyOrderView.getPage(view) < view.getTotalPages()
						&& !view.isLoading()) {
					view.markLoading();

					
					WeShopMyOrderView.getLoadingView(view).setVisibility(View.VISIBLE);
					Thread t = new Thread(WeShopMyOrderView.getLoadTask(view));
					t.start();
				}
			}
		}

	}
}
