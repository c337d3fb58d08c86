/*
 * Field holder with no logic. All three views start null and are assigned from outside.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A two-line row: title, summary and picture. */
final class TwoLineHolder {
    TextView title;
    TextView summary;
    ImageView image;

    TwoLineHolder(ModulePageAdapter adapter) {
    }
}
