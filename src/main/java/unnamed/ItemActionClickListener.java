/*
 * Click handler that dispatches the chosen action of an order line through ActionDispatcher, using
 * the adapter's activity as the context.
 */
package unnamed;

import android.view.View;

/** Runs one of a goods row's actions (index 0 or 1) in an order's detail, e.g. its evaluation or complaint. */
final class ItemActionClickListener implements View.OnClickListener {
    private final WeShopOrderDetailAdapter adapter;
    private final OrderItem item;
    private final int index;

    ItemActionClickListener(WeShopOrderDetailAdapter adapter, OrderItem item, int index) {
        this.adapter = adapter;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // The list is read at click time, so an action list shorter than index + 1 throws
        // IndexOutOfBoundsException then.
        ActionDispatcher.dispatch(adapter.activity, item.actions.get(index), null);
    }
}
