/*
 * Plain view holder whose constructor sets nothing, so whoever builds the cell fills both view
 * fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one image grid cell, kept in the cell's tag; the constructor arguments are not stored. */
final class ImageTextHolder {
    ImageView imageView;
    TextView textView;

    ImageTextHolder(ImageGridAdapter adapter, byte unused) {
    }
}
