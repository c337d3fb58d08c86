/*
 * Receives each quantity change from the picker in the quantity dialog and stores it as the view's
 * pending buy count. The changed flag is set here but never cleared here. So moving away and back
 * to the original value still counts as a change until ApplyPriceRunnable clears it.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

/**
 * 購入数量の変化イベント
 *
 */
final class QuantityChangeListener implements QuantityChangedListener {

	private QuantityDialogClickListener parent;

	QuantityChangeListener(QuantityDialogClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onQuantityChanged(int quantity) {
		if (quantity != WeShopOrderSubmitView.getBuyCount(parent.view)) {
			// 変更ありとする
			WeShopOrderSubmitView.setPriceChanged(parent.view,true);
		}

		// 数量を保持する
		WeShopOrderSubmitView.setBuyCount(parent.view,quantity);

		// A quantity above maxCount is still stored; a short toast is the only warning about the
		// stock.
		if (quantity > WeShopOrderSubmitView.getItemInfo(parent.view).maxCount) {
			// 在庫に超えようとしたエラーメッセージ
			Toast.makeText(WeShopOrderSubmitView.getActivity(parent.view), WeShopOrderSubmitView.getActivity(parent.view).getString(R.string.weshop_exceed_stock), Toast.LENGTH_SHORT).show();
		}
	}
}
