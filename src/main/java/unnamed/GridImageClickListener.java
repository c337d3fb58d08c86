/*
 * Ties one card to a tap: the click hands the adapter's activity and that card to
 * ListFullAdapter.open.
 */
package unnamed;

import android.view.View;

/** A card of the picture grid was tapped: its action runs. */
final class GridImageClickListener implements View.OnClickListener {
    private final GridImageAdapter adapter;
    private final CardItem item;

    GridImageClickListener(GridImageAdapter adapter, CardItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        ListFullAdapter.open(adapter.activity, item);
    }
}
