/*
 * OK-button handler of the quantity dialog. It closes the dialog and, when the quantity changed
 * and a receiver id above zero is set, starts FetchPriceTask on a new thread. With no receiver,
 * the change stays pending and the flag stays set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

final class RefreshDialogClickListener implements View.OnClickListener {

	final QuantityDialogClickListener parent;

	RefreshDialogClickListener(QuantityDialogClickListener parent) {
		this.parent = parent;
	}

	/**
	 * 値段を再計算する
	 */
	@Override
	public final void onClick(View v) {
		// ダイアログを閉じる
		WeShopOrderSubmitView.getPriceDialog(parent.view).dismiss();

		// 値段の修正が必要あるか
		if (WeShopOrderSubmitView.isPriceChanged(parent.view) && WeShopOrderSubmitView.getReceiverId(parent.view) != 0 && WeShopOrderSubmitView.getReceiverId(parent.view) > 0) {
			new Thread(new FetchPriceTask(this)).start();
		}
	}
}
