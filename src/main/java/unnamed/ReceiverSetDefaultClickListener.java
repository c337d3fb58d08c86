/*
 * Handles the set-default button of the address detail screen and starts the update off the main
 * thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressDetailView;

/**
 * Shows the loading dialog and runs the task on a new thread. The task dismisses the dialog.
 */
public final class ReceiverSetDefaultClickListener implements
		View.OnClickListener {
	final WeShopReceiverAddressDetailView view;

	public ReceiverSetDefaultClickListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View paramView) {
		// Shown before the thread starts, so it is already up when the task dismisses it.
		WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
		new Thread(new ReceiverSetDefaultTask(this)).start();
	}
}
