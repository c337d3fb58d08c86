/*
 * Holder for a menu cell's icon and label views; both start null until they are assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one menu cell, kept in the cell's tag; the constructor argument is not stored. */
final class MenuItemHolder {
    ImageView icon;
    TextView label;

    MenuItemHolder(MenuAdapter adapter) {
    }
}
