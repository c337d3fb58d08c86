/*
 * Click listener that keeps the order list adapter and one order group, and dispatches the group's
 * first action with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** Runs the first action of an order in the order list (pay, logistics, ...). */
final class OrderFirstActionListener implements View.OnClickListener {
    private final OrderListAdapter adapter;
    private final OrderGroup group;

    OrderFirstActionListener(OrderListAdapter adapter, OrderGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        // The action is taken by index 0 at click time, so the group's actions list needs at least
        // one entry.
        ActionDispatcher.dispatch(adapter.activity, group.actions.get(0), null);
    }
}
