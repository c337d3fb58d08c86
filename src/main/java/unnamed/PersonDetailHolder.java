/*
 * Holder with fields only, for the person detail adapter; the constructor ignores both arguments,
 * so every view stays null until the adapter assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a person detail row. */
final class PersonDetailHolder {
    ImageView avatar;
    TextView name;
    TextView subtitle;
    ImageView image;
    RelativeLayout tagLayout;
    TextView tagName;
    TextView tagDesc;
    ImageView tagImage;
    TextView footer;
    TextView viewCount;
    TextView likeCount;

    PersonDetailHolder(PersonDetailAdapter adapter, byte unused) {
    }
}
