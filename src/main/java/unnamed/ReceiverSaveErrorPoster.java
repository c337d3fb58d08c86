/*
 * Runs on the address form's UI handler and shows the status message returned by a failed add
 * request.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressAddView;

final class ReceiverSaveErrorPoster implements Runnable {

	private ReceiverAddressSaveTask task;
	private ReceiverSaveResult result;

	ReceiverSaveErrorPoster(ReceiverAddressSaveTask task, ReceiverSaveResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.task.listener.view, WeShopReceiverAddressAddView
				.getActivity(this.task.listener.view), this.result.status.message);

	} // run()

}
