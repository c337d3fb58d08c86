/*
 * Field holder with no logic. Both views start null and are assigned from outside.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A plain row: title and picture. */
final class SimpleHolder {
    TextView title;
    ImageView image;

    SimpleHolder(ModulePageAdapter adapter) {
    }
}
