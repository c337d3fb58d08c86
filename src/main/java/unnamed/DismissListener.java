/*
 * Dialog button handler that only dismisses the dialog; the activity argument is accepted but not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.WeShopPayActivity;

public final class DismissListener implements DialogInterface.OnClickListener {
	public DismissListener(final WeShopPayActivity activity) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
