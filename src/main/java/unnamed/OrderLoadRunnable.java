package unnamed;

import cn.ralrotra.client3767383.view.WeShopMyOrderView;

/**
 * Loads one page of orders, 20 per page, for the logged-in user.
 */
public final class OrderLoadRunnable implements Runnable {

	final WeShopMyOrderView view;

	public OrderLoadRunnable(WeShopMyOrderView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		WeShopMyOrderView.setLoading(view,true);
		try {
			WeShopMyOrderView.setOrderResult(view,ImageUrlBuilder.getMyOrders(WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getParams(this.view), 20, WeShopMyOrderView.getPage(view)));
            if (!WeShopMyOrderView.getOrderResult(view).result.success) {
                // A server-side failure is posted to the UI handler because showing its message
                // touches views. As after an exception, the page is asked for again at the list's
                // next end.
                WeShopMyOrderView.setLoading(view,false);
                WeShopMyOrderView.setPage(view, WeShopMyOrderView.getPage(view) - 1);
                view.setLastFirstVisibleItem(-1);
                WeShopMyOrderView.getUiHandler(view).post(new OrderLoadFailureRunnable(this));
            } else {
            	WeShopMyOrderView.handleOrdersLoaded(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The loading flag, the page and the end position are reset here so a later scroll
            // can retry after an exception.
            WeShopMyOrderView.setLoading(view,false);
            WeShopMyOrderView.setPage(view, WeShopMyOrderView.getPage(view) - 1);
            view.setLastFirstVisibleItem(-1);
           WeShopMyOrderView.getUiHandler(view).post(new OrderLoadErrorRunnable(this,e));
        }
	}

}
