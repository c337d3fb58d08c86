/*
 * Asks the user to confirm cancelling the payment. Only the confirm button acts, through
 * PayCancelConfirmListener. The cancel button has a null listener, so it just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.WeShopPayActivity;

public final class PayCancelClickListener implements View.OnClickListener
{
  final WeShopPayActivity activity;
  
	public PayCancelClickListener(final WeShopPayActivity activity) {
  	this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert)
				.setTitle(R.string.dialog_title_info).setMessage(R.string.pay_cancel_confirm)
				.setPositiveButton(R.string.btn_confirm, new PayCancelConfirmListener(this))
				.setNegativeButton(R.string.btn_cancel, null).show();
	}
}
