package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one tab of CListGridView's action row. */
final class ActionViewHolder2 {
    TextView textView;
    ImageView imageView;

    ActionViewHolder2(ActionListAdapter2 adapter) {
    }
}
