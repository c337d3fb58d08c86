/*
 * Plain view holder whose constructor sets nothing, so whoever builds the row fills all three view
 * fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one icon-and-title row, kept in the row's tag; the constructor argument is not stored. */
final class ImageTitleHolder {
    TextView title;
    TextView subtitle;
    ImageView image;

    ImageTitleHolder(ImageTextAdapter adapter) {
    }
}
