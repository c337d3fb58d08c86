/*
 * Builds a cart-add request from the detail page's item id, SKU id and picker count, then sends
 * it. The parsed outcome goes to one of three UI runnables: success, failure or error. The
 * progress dialog is dismissed on both the normal path and the exception path.
 */
package unnamed;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/**
 * Runs on the thread started by AddToCartClickListener. It sends the cart-add request and posts the
 * outcome to the UI handler.
 */
final class AddToCartRunnable implements Runnable {
	final AddToCartClickListener toggle;

	AddToCartRunnable(AddToCartClickListener toggle) {
		this.toggle = toggle;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopDetailPageView
					.getActivity(this.toggle.detailView);
			long itemId = WeShopDetailPageView.getShopItemId(this.toggle.detailView);
			long skuId = WeShopDetailPageView.getSkuId(this.toggle.detailView);
			int num = WeShopDetailPageView.getCountPicker(this.toggle.detailView).getValue();
			// The query carries ItemID, SkuId and Num. The SKU id is whatever the selection
			// listeners last stored; they store -1 when no SKU is chosen.
			String url = UrlBuilder.getBaseUrl(activity, "")
					+ "/weshop/order/WsShopCartAdd." + UrlBuilder.extension
					+ "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + num
					+ UrlBuilder.getCommonParams(activity);
			CartAddResult result = new CartAddResult(HttpClient.request(activity,
					url, 0, true, false));
			// A successful response posts the success runnable only when the returned cart count
			// is positive. Otherwise only the dialog dismissal below happens.
			if (result.status.success) {
				if(result.cartCount > 0) {
					WeShopDetailPageView.getUiHandler(this.toggle.detailView).post(new AddToCartSuccessRunnable(this, result));
				}
			} else {
				WeShopDetailPageView.getUiHandler(this.toggle.detailView).post(new AddToCartFailRunnable(this, result));
			}

			WeShopDetailPageView.getProgressDialog(this.toggle.detailView).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.getProgressDialog(this.toggle.detailView).dismiss();
			WeShopDetailPageView.getUiHandler(this.toggle.detailView).post(new AddToCartErrorRunnable(this, e));
		}
	}
}
