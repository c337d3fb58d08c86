/*
 * Click handler for the left item of a shop home row; it dispatches the item's action through the
 * adapter's activity, with no extra item passed along.
 */
package unnamed;

import android.view.View;

/** Opens the item shown in the left half of a shop home row. */
final class LeftItemClickListener implements View.OnClickListener {
    private final ShopHomeAdapter adapter;
    private final ShopItemInfo item;

    LeftItemClickListener(ShopHomeAdapter adapter, ShopItemInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActionDispatcher.dispatch(adapter.activity, item.action, null);
    }
}
