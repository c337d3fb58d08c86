/*
 * Name click handler for a repost or comment row: it keeps the adapter and the row's item, and a
 * click asks the item's user to open with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** A repost's or comment's name opens its writer's home page. */
final class ItemNameClickListener implements View.OnClickListener {
    private final DetailListAdapter adapter;
    private final DetailItem item;

    ItemNameClickListener(DetailListAdapter adapter, DetailItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.user.open(adapter.activity);
    }
}
