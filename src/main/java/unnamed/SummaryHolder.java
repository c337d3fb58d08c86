/*
 * Field holder with no logic. All five text views start null and are assigned from outside.
 */
package unnamed;

import android.widget.TextView;

/** The views of the price summary row in an order's detail. */
final class SummaryHolder {
    TextView originalPriceLabelView;
    TextView originalPriceView;
    TextView goodsPriceView;
    TextView freightLabelView;
    TextView freightView;

    SummaryHolder(WeShopOrderDetailAdapter adapter) {
    }
}
