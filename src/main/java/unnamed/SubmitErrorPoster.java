/*
 * Posted to the order page's handler by SubmitOrderTask when the server refuses an order; it shows
 * the result's status message in an alert.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

final class SubmitErrorPoster implements Runnable {

	private SubmitOrderTask task;

	private SubmitOrderResult result;

	SubmitErrorPoster(SubmitOrderTask task, SubmitOrderResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopOrderSubmitView.showAlert(task.listener.view, WeShopOrderSubmitView.getActivity(task.listener.view), result.status.message);
	}
}
