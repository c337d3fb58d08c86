/*
 * Dismisses the dialog whose button was clicked, whatever button index is passed. The detail-page
 * argument given to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class DialogDismissListener4 implements
		DialogInterface.OnClickListener {
	public DialogDismissListener4(
			WeShopDetailPageView paramWeShopDetailPageView) {
	}

	@Override
    public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		paramDialogInterface.dismiss();
	}
}
