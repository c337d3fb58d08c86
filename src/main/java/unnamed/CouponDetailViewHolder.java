/*
 * Caches the views of one inflated list_coupon_detail row, so CouponListAdapter can rebind a
 * recycled row without looking the views up again. The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.MyCouponActivity;

public final class CouponDetailViewHolder
{
  ImageView icon;
  TextView price;
  TextView secondaryAction;
  TextView subtitle;
  TextView title;
  TextView primaryAction;
  TextView statusView;
  TextView badgeView;

  CouponDetailViewHolder(MyCouponActivity activity)
  {
  }
}
