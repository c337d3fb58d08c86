/*
 * Dialog button handler that closes the dialog, sets the activity's result to the action item's
 * uiControl value and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.PaylistActivity;

public final class PaylistDismissListener implements
		android.content.DialogInterface.OnClickListener {

	private PaylistActivity activity;

	public PaylistDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(
			DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
