/*
 * Calls ImageUrlBuilder.removeFavorite with the shop favorite's targetId on the calling thread.
 * Only a successful result is posted to the UI handler, as a FavoriteRemoveResultRunnable. An
 * unsuccessful result shows nothing, and an exception only prints its stack trace.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class ShopLoadRunnable implements Runnable {
	final WeShopDetailPageView view;

	public ShopLoadRunnable(WeShopDetailPageView shopview) {
		this.view = shopview;
	}

	public final void run() {
		try {
			FavoriteResult result = ImageUrlBuilder.removeFavorite(
					this.view.getContext(), WeShopDetailPageView.getDetail(view).shop.favorite.targetId);
			if (result.status.success) {
				WeShopDetailPageView.getUiHandler(this.view).post(
						new FavoriteRemoveResultRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
