/*
 * Caches the five views of a list_coupon row, which CouponListAdapter uses for status 1 and 3
 * coupons without an order.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.MyCouponActivity;

public final class CouponViewHolder
{
  ImageView icon;
  TextView price;
  TextView subtitle;
  TextView title;
  TextView date;

  CouponViewHolder(MyCouponActivity activity)
  {
  }
}
