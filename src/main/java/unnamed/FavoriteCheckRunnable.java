package unnamed;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/**
 * Sends the add-favorite request with the shop's stored params. Only a successful status is posted
 * to the UI handler. Failure or an exception leaves the screen unchanged.
 */
public final class FavoriteCheckRunnable implements Runnable {
	final WeShopDetailPageView detailView;

	public FavoriteCheckRunnable(WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void run() {
		try {
			FavoriteResult f = ImageUrlBuilder
					.addFavorite(WeShopDetailPageView.getActivity(this.detailView),
							WeShopDetailPageView.getDetail(this.detailView).shop.addFavoriteAction.params);
			if (f.status.success) {
				WeShopDetailPageView.getUiHandler(this.detailView).post(
						new FavoriteAddResultRunnable(this, f));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
