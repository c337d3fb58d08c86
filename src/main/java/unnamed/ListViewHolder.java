/*
 * Holder for a row's avatar, nickname and description views; the constructor sets none of them, so
 * the creator must assign all three.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a repost or comment row. */
final class ListViewHolder {
    ImageView avatar;
    TextView nick;
    TextView desc;

    ListViewHolder(DetailListAdapter adapter) {
    }
}
