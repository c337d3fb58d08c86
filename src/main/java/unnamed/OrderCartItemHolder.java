/*
 * View holder shared by the shop header layout and the goods row layout of the order cart view.
 * Its constructor keeps nothing, and the view fills in the fields.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

/**
 * Holder for both cart row layouts. Only the fields of the inflated layout are set, and the rest
 * stay null.
 */
public final class OrderCartItemHolder
{

    OrderCartItemHolder(final WeShopOrderCartView cartView)
    {
    }

    TextView shopNameView;
    TextView subtotalView;
    TextView quantityView;
    EditText messageEdit;
    /**
     * Stored next to messageEdit so that the row's watcher stays reachable from the holder.
     */
    CartMessageWatcher messageWatcher;
    TextView productNameView;
    TextView specView;
    TextView priceView;
    TextView tagView;
    TextView remarkView;
    LinearLayout shippingOptionsLayout;
    RelativeLayout couponRow;
    TextView couponView;
    RelativeLayout shippingRow;
    TextView shippingView;
}
