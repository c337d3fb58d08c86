/*
 * Field holder with no logic. All four views start null and are assigned from outside.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** An article row: title, subtitle, footer and picture. */
final class ThreeLineHolder {
    TextView title;
    TextView subtitle;
    TextView footer;
    ImageView image;

    ThreeLineHolder(ModulePageAdapter adapter) {
    }
}
