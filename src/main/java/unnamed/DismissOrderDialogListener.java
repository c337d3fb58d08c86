/*
 * Closes the dialog whose button was pressed and does nothing else; the order view passed to the
 * constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopMyOrderView;

public final class DismissOrderDialogListener implements DialogInterface.OnClickListener {
		public DismissOrderDialogListener(WeShopMyOrderView weShopMyOrderView) {
		}
		@Override
		public final void onClick(DialogInterface dialogInterface, int i) {
			dialogInterface.dismiss();
		}
	};
