/*
 * Click listener that only dismisses the dialog it was given; it accepts the activity argument but
 * does not keep it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3767383.MyCouponActivity;

public final class DialogDismissListener2 implements View.OnClickListener {

	private Dialog dialog;

	public DialogDismissListener2(MyCouponActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
