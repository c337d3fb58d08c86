/*
 * Keeps one album grid cell's two image views together; the adapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;

/** A picture cell of the album grid: the picture and its "picked" mark. */
final class PicGridHolder {
    ImageView picture;
    ImageView checkIcon;

    PicGridHolder(PicGridAdapter adapter) {
    }
}
