/*
 * Caches the views of one friend-dynamic row so they are found once and reused; unlike
 * FriendDynamicCompactHolder it holds an image grid and no count text.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.component.LayoutImageView;
import cn.ralrotra.client3767383.component.RoundImageView;
import cn.ralrotra.client3767383.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder {
    RoundImageView avatar;

    LinearLayout commentRow;

    TextView contentText;

    ImageView likeIcon;

    LayoutImageView imageGrid;

    LinearLayout imageRow;

    TextView nicknameText;

    TextView timeText;

    TextView locationText;

    /**
     * The view argument is not stored.
     */
    FriendDynamicHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
