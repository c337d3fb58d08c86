/*
 * Closes the dialog on a click, whatever button index arrives in which.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopMessageHistroyListView;

public final class DismissDialogListener3 implements
		DialogInterface.OnClickListener {

	public DismissDialogListener3(WeShopMessageHistroyListView view) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
