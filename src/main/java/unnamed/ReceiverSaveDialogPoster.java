/*
 * Runs on the address form's UI handler and shows the message of a failed update, or the
 * bad-network text built after an exception.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressAddView;

final class ReceiverSaveDialogPoster implements Runnable {

	private ReceiverAddressSaveTask task;
	private ActionGroup result;

	ReceiverSaveDialogPoster(ReceiverAddressSaveTask task, ActionGroup result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.task.listener.view, WeShopReceiverAddressAddView
				.getActivity(this.task.listener.view), this.result.message);

	}
}
