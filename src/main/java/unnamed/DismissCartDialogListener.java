/*
 * Closes the dialog whose button was pressed and does nothing else; the cart view passed in is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

public final class DismissCartDialogListener implements DialogInterface.OnClickListener {

	public DismissCartDialogListener(WeShopOrderCartView view) {
	}
	@Override
	public final void onClick(DialogInterface dialogInterface,
			int i) {
		dialogInterface.dismiss();
	}

}
