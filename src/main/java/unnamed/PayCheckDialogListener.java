/*
 * Dialog button handler that starts PayCheckTask on a new thread and hands it the dialog so it can
 * be dismissed later. The which stored at construction, not the button clicked, is the value
 * PayCompleteTask later forwards.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener
{
	final WeShopPayActivity activity;
	final int which;

	public PayCheckDialogListener(WeShopPayActivity activity, int which) {
		this.activity = activity;
		this.which = which;	
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new PayCheckTask(this, dialog)).start();
	}
}
