/*
 * Click handler for a product row's coupon row. It opens the cart view's coupon dialog for the
 * row's shop, passing that shop's shipping list and coupon list, both looked up at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class CartOrderClickListener
    implements android.view.View.OnClickListener
{

    CartOrderClickListener(final CartListAdapter cartlistadapter, final CartItem cartitem)
    {
        adapter = cartlistadapter;
        order = cartitem;
    }

    @Override
    public final void onClick(final View view)
    {
        WeShopOrderCartView.showCouponDialog(adapter.view, order.shopId, (List)adapter.view.shippingOptions.get(Integer.valueOf(order.shopId)), (ArrayList)adapter.view.coupons.get(Integer.valueOf(order.shopId)));
    }

    private CartListAdapter adapter;
    private CartItem order;
}
