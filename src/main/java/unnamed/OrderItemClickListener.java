/*
 * Click listener that captures a context and an action when it is built, from either an order list
 * group or an order detail item, and dispatches that action when clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** Opens what a row stands for: an order's detail from the order list, a goods item from an order's detail. */
final class OrderItemClickListener implements View.OnClickListener {
    private final Context context;
    private final ActionItem action;

    OrderItemClickListener(OrderListAdapter adapter, OrderGroup group) {
        this.context = adapter.activity;
        // The action is read once here, so if the group's action is later reassigned, this
        // listener keeps the old one.
        this.action = group.action;
    }

    OrderItemClickListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
        this.context = adapter.activity;
        this.action = item.action;
    }

    @Override
    public final void onClick(View v) {
        if (action != null) {
            ActionDispatcher.dispatch(context, action, null);
        }
    }
}
