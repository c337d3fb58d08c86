/*
 * Runnable built around an OrderLoadRunnable. When it runs it reads that runnable's view and the
 * view's stored order result, so that result and its status must already be set.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopMyOrderView;

/**
 * Shows the server's message when the order page load did not succeed.
 */
final class OrderLoadFailureRunnable implements Runnable {

	private OrderLoadRunnable task;

	OrderLoadFailureRunnable(OrderLoadRunnable runnable) {
		this.task = runnable;
	}
	@Override
	public final void run() {
		// Shows the message returned by the server for an unsuccessful load
		WeShopMyOrderView.showMessage(task.view,WeShopMyOrderView.getActivity(task.view), WeShopMyOrderView.getOrderResult(task.view).result.message);
    }
}
