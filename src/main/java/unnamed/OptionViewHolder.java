/*
 * Holder that the option list adapter fills; the constructor keeps nothing, so title and icon stay
 * null until they are assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the option list. */
final class OptionViewHolder {
    TextView title;
    ImageView icon;

    OptionViewHolder(OptionListAdapter adapter) {
    }
}
