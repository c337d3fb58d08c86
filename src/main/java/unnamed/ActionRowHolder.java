package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one tab of CListGridView's action row. */
final class ActionRowHolder {
    TextView textView;
    ImageView imageView;

    ActionRowHolder(ActionRowAdapter adapter) {
    }
}
