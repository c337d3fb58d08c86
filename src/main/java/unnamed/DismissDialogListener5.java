/*
 * Closes the dialog on any button press; the view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class DismissDialogListener5 implements DialogInterface.OnClickListener {
	public DismissDialogListener5(WeShopUserInfoView view) {
		super();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
