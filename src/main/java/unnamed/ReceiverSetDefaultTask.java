/*
 * Performs the set-default update for the address detail screen on the thread started by
 * ReceiverSetDefaultClickListener. It changes the screen's own ReceiverInfo in place and calls
 * ImageUrlBuilder.updateReceiver. It then either posts the error to the UI handler or ends the
 * activity with a result code.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressDetailView;

/**
 * Runs on a worker thread. It marks the shown receiver as default and sends it through
 * updateReceiver. Success returns 10003 and finishes the activity, and failure posts the message.
 */
final class ReceiverSetDefaultTask implements Runnable {
	final ReceiverSetDefaultClickListener listener;

	ReceiverSetDefaultTask(ReceiverSetDefaultClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// 设为默认地址
		WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = true;
		
			try {
				ActionGroup localActionGroup = ImageUrlBuilder
						.updateReceiver(WeShopReceiverAddressDetailView.getActivity(
										this.listener.view), WeShopReceiverAddressDetailView.getReceiverInfo(
										this.listener.view));
				if (!localActionGroup.success) {
					WeShopReceiverAddressDetailView.getUiHandler(
							this.listener.view).post(new ReceiverSetDefaultErrorPoster(this, localActionGroup));
				} else {
					Intent localIntent = new Intent();
					
					// The intent is empty, so the opening screen can go only by the 10003 code.
					WeShopReceiverAddressDetailView.getActivity(
							this.listener.view).setResult(10003,
							localIntent);
					WeShopReceiverAddressDetailView.getActivity(
							this.listener.view).finish();
				}
				// The dialog is dismissed on every path, including after finish().
				WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
			} catch (Exception localException) {
				// An exception, for example from the network call, only dismisses the dialog and
				// prints the trace; nothing is shown to the user.
				WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
				localException.printStackTrace();
		}
	}
}
