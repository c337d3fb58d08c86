/*
 * Holds one chat row's child views; MessageListAdapter keeps it as the row tag so recycled rows
 * skip the lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopMessageHistroyListView;

public final class MessageViewHolder {
	ImageView pictureView;

	TextView contentView;

	TextView timeView;

	ImageView avatar;

	MessageViewHolder(WeShopMessageHistroyListView view) {

	}
}
