/*
 * Shows the server's message from a failed cart submit on the cart view's activity;
 * SubmitOrderWorker posts it to the UI handler.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

final class SubmitOrderResultRunnable implements Runnable {
	private SubmitOrderWorker worker;
	private CartSubmitResult result;

	SubmitOrderResultRunnable(SubmitOrderWorker worker,CartSubmitResult result) {
		this.worker = worker;
		this.result = result;
	}
	@Override
	public final void run() {
		WeShopOrderCartView.showMessage(worker.task.listener.cartView,WeShopOrderCartView.getActivity(worker.task.listener.cartView), this.result.result.message);
	}
}
