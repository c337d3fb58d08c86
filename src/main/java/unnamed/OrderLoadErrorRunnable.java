/*
 * Shows the message of the exception that OrderLoadRunnable caught, on the order view's activity;
 * OrderLoadRunnable posts it to the UI handler.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {
	private OrderLoadRunnable task;
	private Exception error;
	
	OrderLoadErrorRunnable(OrderLoadRunnable runnable, Exception error){
		this.task = runnable;
		this.error = error;
	}
	@Override
	public final void run() {
		WeShopMyOrderView.showMessage(task.view, WeShopMyOrderView.getActivity(task.view), error.getMessage());
	}
	
}
