/*
 * Groups the view references of one reply list row so that a recycled row can be filled again; the
 * constructor's adapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A reply row: who wrote it, its texts and counts, its picture or the post it quotes. */
final class ReplyHolder {
    ImageView avatar;
    ImageView image;
    TextView name;
    TextView title;
    TextView content;
    TextView viewCountLabel;
    TextView replyCountLabel;
    RelativeLayout quoteLayout;
    TextView quoteAuthor;
    TextView quoteText;
    ImageView quoteImage;

    ReplyHolder(ModulePageAdapter adapter) {
    }
}
