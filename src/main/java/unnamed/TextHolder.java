/*
 * Field holder with no logic. Both views start null and are assigned from outside.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one tab of the gallery's tab list. */
final class TextHolder {
    TextView text;
    ImageView icon;

    TextHolder(GalleryTextAdapter adapter) {
    }
}
