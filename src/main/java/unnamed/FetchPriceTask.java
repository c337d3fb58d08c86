/*
 * Worker-thread job started by RefreshDialogClickListener after the quantity dialog is confirmed.
 * It requests a price for the item's shop and sku with the pending buy count and receiver id, then
 * posts an ApplyPriceRunnable to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

final class FetchPriceTask implements Runnable {

	final RefreshDialogClickListener parent;

	FetchPriceTask(RefreshDialogClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			// 値段を再計算する
			PriceResult result = ImageUrlBuilder.fetchPrice(WeShopOrderSubmitView.getActivity(parent.parent.view), WeShopOrderSubmitView.getItemInfo(parent.parent.view).shopId, WeShopOrderSubmitView.getBuyCount(parent.parent.view), WeShopOrderSubmitView.getReceiverId(parent.parent.view), WeShopOrderSubmitView.getItemInfo(parent.parent.view).skuId);

			// ディスプレイ値段
			WeShopOrderSubmitView.getHandler(parent.parent.view).post(new ApplyPriceRunnable(this,result));
		} catch (Exception er) {
			er.printStackTrace();
		}
	}
}
