/*
 * Posted to the order page's handler by FetchPriceTask, this applies a fetched price result on the
 * handler's thread. On success it stores the discount and fee as numbers. If the quantity was
 * marked changed, it also recomputes the total, shows it with two decimals and commits the new
 * quantity to the item. On failure it shows the server's message in an alert.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

final class ApplyPriceRunnable implements Runnable {

	private FetchPriceTask task;
	private PriceResult result;

	ApplyPriceRunnable(FetchPriceTask task, PriceResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		if (result.status.success) {
			// 値段の結果を反映する
			WeShopOrderSubmitView.applyPriceResult(task.parent.parent.view,result);

			// 値段の再計算ために対応な変数を設定する
			if (result.discount.count > 0 && result.discount.amount != null && result.discount.amount.value != null && !result.discount.amount.value.equals("")) {
				WeShopOrderSubmitView.setCouponAmount(task.parent.parent.view,Double.parseDouble(result.discount.amount.value));
			} else {
				WeShopOrderSubmitView.setCouponAmount(task.parent.parent.view,0);
			}

			// The fee is parsed when it is present and its value is non-empty; otherwise it is set
			// to 0.
			if (result.fee != null && result.fee.amount != null && !result.fee.amount.value.equals("")) {
				WeShopOrderSubmitView.setFee(task.parent.parent.view,Double.parseDouble(result.fee.amount.value));
			} else {
				WeShopOrderSubmitView.setFee(task.parent.parent.view,0);
			}

			// The flag is cleared first, so a later result with no new quantity change leaves the
			// total and count alone. Example: price 12.50, count 3, coupon 5 and fee 2 give
			// 12.5*3-5+2 = 34.5, shown after the label as 34.50.
			if (WeShopOrderSubmitView.isPriceChanged(task.parent.parent.view)) {
				// 購入数量が変化した
				WeShopOrderSubmitView.setPriceChanged(task.parent.parent.view,false);

				WeShopOrderSubmitView.setTotalPrice(task.parent.parent.view,Double.parseDouble(WeShopOrderSubmitView.getItemInfo(task.parent.parent.view).price.value) * WeShopOrderSubmitView.getBuyCount(task.parent.parent.view) - WeShopOrderSubmitView.getCouponAmount(task.parent.parent.view) + WeShopOrderSubmitView.getFee(task.parent.parent.view));

				WeShopOrderSubmitView.getTotalPriceView(task.parent.parent.view).setText(WeShopOrderSubmitView.getPriceLabel(task.parent.parent.view) + String.format("%.2f",WeShopOrderSubmitView.getTotalPrice(task.parent.parent.view)));

				// 購入数量のアップデート
				WeShopOrderSubmitView.getItemInfo(task.parent.parent.view).buyCount = WeShopOrderSubmitView.getBuyCount(task.parent.parent.view);
				
				WeShopOrderSubmitView.getBuyCountView(task.parent.parent.view).setText("" + WeShopOrderSubmitView.getBuyCount(task.parent.parent.view));
			}
		} else {
			// エラー情報を表示する
			WeShopOrderSubmitView.showAlert(task.parent.parent.view, WeShopOrderSubmitView.getActivity(task.parent.parent.view), result.status.message);
		}
	}
}
