/*
 * Click listener for the secondary action of detail rows for status-2 coupons. It passes the
 * coupon's orderId to MyCouponActivity.handleSecondaryAction, using the activity reached through
 * the adapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.MyCouponActivity;

final class CouponItemSecondaryClickListener
  implements View.OnClickListener
{
  CouponItemSecondaryClickListener(CouponListAdapter adapter, CouponItem couponItem)
  {
    this.adapter = adapter;
    this.coupon = couponItem;
  }

  @Override
  public final void onClick(View view)
  {
    MyCouponActivity.handleSecondaryAction(this.adapter.activity,this.coupon.orderId);
  }
  
  private CouponListAdapter adapter;
  private CouponItem coupon;
}
