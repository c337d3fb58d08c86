/*
 * Holds the views of one order row, so OrderListAdapter finds them once per inflated row and
 * reuses them through the view's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopMyOrderView;

public final class OrderItemViewHolder {
	TextView titleText;
    ImageView imageView;
    TextView codeText;
    TextView subtitleText;
    TextView dateText;
    TextView countText;
    TextView firstActionButton;
    TextView secondActionButton;
	OrderItemViewHolder(WeShopMyOrderView weShopMyOrderView) {
	}
}
