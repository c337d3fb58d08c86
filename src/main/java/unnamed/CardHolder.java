package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a picture card of the gallery. */
final class CardHolder {
    ImageView image;
    TextView title;
    TextView subtitle;

    CardHolder(GalleryPageAdapter adapter, byte unused) {
    }
}
