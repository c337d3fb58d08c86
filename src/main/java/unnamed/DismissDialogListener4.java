/*
 * Closes the dialog on a click, whatever button index arrives in which.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopMessageLastListView;

public final class DismissDialogListener4 implements
		DialogInterface.OnClickListener {

	public DismissDialogListener4(WeShopMessageLastListView view) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
