/*
 * Avatar click handler for a repost or comment row: it keeps the adapter and the row's item, and a
 * click asks the item's user to open with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** A repost's or comment's avatar opens its writer's home page. */
final class ItemImageClickListener implements View.OnClickListener {
    private final DetailListAdapter adapter;
    private final DetailItem item;

    ItemImageClickListener(DetailListAdapter adapter, DetailItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.user.open(adapter.activity);
    }
}
