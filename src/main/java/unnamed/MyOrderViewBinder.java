/*
 * Passes order data straight to the wrapped WeShopMyOrderView's showOrder.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopMyOrderView;

public class MyOrderViewBinder {

	public final WeShopMyOrderView view;

	public MyOrderViewBinder(WeShopMyOrderView view) {
		this.view = view;
	}

	public void setOrderData(OrderData orderInfo) {
		this.view.showOrder(orderInfo);
	}
}
