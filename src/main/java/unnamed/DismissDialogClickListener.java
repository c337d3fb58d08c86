/*
 * Click listener that dismisses the given dialog and then refreshes the owning screen's coupon
 * list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3767383.MyCouponActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private Dialog dialog;

	public DismissDialogClickListener(MyCouponActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();
        // The refresh runs after the dismiss, so the list updates with the dialog already closed.
        MyCouponActivity.refreshList(activity);
	}
}
