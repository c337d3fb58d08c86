/*
 * Closes the order screen's price dialog when its cancel button is pressed, reaching the dialog
 * through the parent click listener's view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

/**
 * 購入数量修正ダイアログを閉じる
 *
 */
final class QuantityDialogCancelListener implements View.OnClickListener {

	/**
	 * Only the parent's view is used, and only to find the dialog.
	 */
	private QuantityDialogClickListener parent;

	QuantityDialogCancelListener(QuantityDialogClickListener parent) {
		this.parent = parent;
	}

	/**
	 * ダイアログを閉じる
	 */
	@Override
	public final void onClick(View v) {
		// Cancel only hides the dialog. A changed count stays stored and the changed flag stays
		// set.
		WeShopOrderSubmitView.getPriceDialog(parent.view).dismiss();
	}
}
