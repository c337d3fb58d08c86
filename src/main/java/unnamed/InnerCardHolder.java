/*
 * Plain view holder whose constructor sets nothing, so whoever builds the card fills all four view
 * fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery card that shows an item with its prices. */
final class InnerCardHolder {
    ImageView image;
    TextView title;
    TextView price;
    TextView oldPrice;

    InnerCardHolder(GalleryPageAdapter adapter, byte unused) {
    }
}
