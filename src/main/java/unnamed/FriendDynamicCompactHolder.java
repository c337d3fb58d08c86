/*
 * Caches the views of one compact friend-dynamic row so they are found once and reused; it has a
 * count text and no image grid, unlike FriendDynamicHolder.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.component.RoundImageView;
import cn.ralrotra.client3767383.view.WeShopFriendDynamicView;

public final class FriendDynamicCompactHolder {
    RoundImageView avatar;

    LinearLayout commentRow;

    TextView contentText;

    TextView countText;

    ImageView likeIcon;

    LinearLayout imageRow;

    TextView nicknameText;

    TextView timeText;

    TextView locationText;

    /**
     * The view argument is not stored.
     */
    FriendDynamicCompactHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}
