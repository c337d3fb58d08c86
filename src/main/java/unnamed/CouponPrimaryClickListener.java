/*
 * Click listener bound to the primary action of detail rows for status 1 and 3 coupons. It
 * forwards the coupon's orderId to MyCouponActivity.handlePrimaryAction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.MyCouponActivity;

final class CouponPrimaryClickListener implements View.OnClickListener {
	private CouponListAdapter adapter;
	private CouponItem coupon;

	CouponPrimaryClickListener(CouponListAdapter adapter, CouponItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(View view) {
		MyCouponActivity.handlePrimaryAction(this.adapter.activity, this.coupon.orderId);
	}
}
