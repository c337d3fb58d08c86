/*
 * Handles the confirm button of the coupon-code dialog: a typed code with some length starts a
 * draw request through the activity, and the dialog closes either way.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3767383.MyCouponActivity;

public final class CouponCodeSubmitListener implements View.OnClickListener {

	private MyCouponActivity activity;

	private EditText inputField;

	private Dialog dialog;

	public CouponCodeSubmitListener(MyCouponActivity activity, EditText inputField, Dialog dialog) {
		this.activity = activity;
		this.inputField = inputField;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (inputField.getText().length() > 0 && !inputField.getText().equals("")) {
			MyCouponActivity.drawCoupon(activity, inputField.getText().toString());
		}
		// Dismissal runs even for empty input, so confirming with nothing typed just closes the
		// dialog.
		dialog.dismiss();
	}
}
