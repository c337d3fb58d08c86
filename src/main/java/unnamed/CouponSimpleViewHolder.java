/*
 * Caches the icon, title and status views of a list_coupon_s row, which is used for status-2
 * coupons without an order.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.MyCouponActivity;

public final class CouponSimpleViewHolder
{
  ImageView icon;
  TextView title;
  TextView status;

  CouponSimpleViewHolder(MyCouponActivity activity)
  {
  }
}
