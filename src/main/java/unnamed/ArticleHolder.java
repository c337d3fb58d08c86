package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of one article row, kept in the row's tag; the constructor arguments are not stored. */
final class ArticleHolder {
    TextView title;
    ImageView image;
    TextView subtitle;
    TextView summary;
    View divider;

    ArticleHolder(ArticleListAdapter adapter, byte unused) {
    }
}
