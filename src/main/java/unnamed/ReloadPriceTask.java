/*
 * Worker-thread job started when a chosen receiver has a new shipping type. It refetches the price
 * with the current shop, pending buy count, receiver id and sku, then posts an
 * OrderSubmitPriceTask to the view's handler. Failures only print a stack trace.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

final class ReloadPriceTask implements Runnable {

	final ReceiverInfoResultListener parent;

	ReloadPriceTask(ReceiverInfoResultListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			// 値段を再計算する
			PriceResult result = ImageUrlBuilder.fetchPrice(WeShopOrderSubmitView.getActivity(parent.view),WeShopOrderSubmitView.getItemInfo(parent.view).shopId,WeShopOrderSubmitView.getBuyCount(parent.view),WeShopOrderSubmitView.getReceiverId(parent.view),WeShopOrderSubmitView.getItemInfo(parent.view).skuId);

			// ディスプレイ値段
			WeShopOrderSubmitView.getHandler(parent.view).post(new OrderSubmitPriceTask(this, result));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
