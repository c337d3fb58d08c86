/*
 * Serves as a dialog click listener whose handler takes no action when a button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener implements
		DialogInterface.OnClickListener {
	public EmptyDialogClickListener(WeShopReceiverAddressAddView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
