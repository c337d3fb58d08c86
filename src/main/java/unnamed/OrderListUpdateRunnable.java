/*
 * Applies a loaded page of orders to the order view. It appends the page's groups to the view's
 * order list. For later pages it then refreshes the existing adapter; for the first page it
 * creates an adapter and sets it on the list view. Last, it clears the loading flag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopMyOrderView;

public final class OrderListUpdateRunnable implements Runnable {

	private WeShopMyOrderView view;

	public OrderListUpdateRunnable(WeShopMyOrderView view) {
		this.view = view;
	}
	@Override
	public final void run() {
        // The loading indicator hides even when the page is empty.
        WeShopMyOrderView.getLoadingView(view).setVisibility(View.GONE);
        // An empty page adds nothing and leaves the adapter as it is, but the loading flag is
        // still cleared below.
        if (WeShopMyOrderView.getOrderResult(view).orderGroups.size() > 0) {
            for (OrderGroup orderGroup : WeShopMyOrderView.getOrderResult(view).orderGroups) {
                WeShopMyOrderView.getOrders(view).add(orderGroup);
            }
            // Later pages refresh the existing adapter, the first page creates it
            if (WeShopMyOrderView.getPage(view) > 1) {
                WeShopMyOrderView.getListAdapter(view).items = WeShopMyOrderView.getOrders(view);
                WeShopMyOrderView.getListAdapter(view).notifyDataSetChanged();
            } else {
                WeShopMyOrderView.setListAdapter(view, new OrderListAdapter(view,WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getAdapterBinder(view), WeShopMyOrderView.getOrders(view)));
                WeShopMyOrderView.getListView(view).setAdapter(WeShopMyOrderView.getListAdapter(view));
            }
        }
        WeShopMyOrderView.setLoading(view,false);
	}
}
