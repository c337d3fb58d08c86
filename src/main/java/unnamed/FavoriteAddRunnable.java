/*
 * run() makes the network call to ImageUrlBuilder.addFavorite with the params of the shop's
 * addFavoriteAction. It then posts FavoriteAddResultRunnable so the result reaches the views on
 * the UI thread.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/**
 * Sends the add-favorite request with the shop's stored params. Only a successful status is posted
 * to the UI handler. Failure or an exception leaves the screen unchanged.
 */
public final class FavoriteAddRunnable implements Runnable {
	final WeShopDetailPageView detailView;

	public FavoriteAddRunnable(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void run() {
		try {
			FavoriteResult result = ImageUrlBuilder
					.addFavorite(WeShopDetailPageView.getActivity(this.detailView),
							WeShopDetailPageView.getDetail(this.detailView).shop.addFavoriteAction.params);
			if (result.status.success) {
				WeShopDetailPageView.getUiHandler(this.detailView).post(
						new FavoriteAddResultRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
