/*
 * Holds one latest-message row's child views; LastMessageAdapter keeps it as the row tag to avoid
 * repeated lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopMessageLastListView;

public final class LastMessageViewHolder {
	ImageView avatar;

	TextView unreadBadge;

	TextView titleView;
	TextView timeView;
	TextView detailView;

	LastMessageViewHolder(WeShopMessageLastListView view) {

	}

}
