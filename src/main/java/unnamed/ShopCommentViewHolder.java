/*
 * Holds the views of one comment row and has no logic of its own. All eight views start null and
 * are assigned from outside the class, since the constructor sets none of them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.component.LayoutImageView;

/**
 * Views of one comment row, kept in the row's tag; the constructor argument is not stored.
 */
final class ShopCommentViewHolder {
    LayoutImageView imageGrid;

    ImageView avatarView;

    ImageView levelIcon;

    TextView nameText;

    TextView tagText;

    TextView timeText;

    ImageView replyIcon;

    TextView replyText;

    ShopCommentViewHolder(ShopCommentAdapter shopCommentAdapter) {
    }
}
