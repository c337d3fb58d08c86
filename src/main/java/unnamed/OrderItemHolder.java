/*
 * Holder with fields only, filled by the order detail adapter; the constructor keeps nothing, so
 * every view stays null until the adapter assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a goods row in an order's detail. */
final class OrderItemHolder {
    ImageView logoView;
    TextView labelView;
    TextView titleView;
    TextView descriptionView;
    TextView priceView;
    TextView numberView;
    TextView firstActionView;
    TextView secondActionView;

    OrderItemHolder(WeShopOrderDetailAdapter adapter) {
    }
}
