/*
 * Runs on the activity's handler after a successful draw: it closes the progress dialog, then
 * passes the drawn coupon from the result to the activity for display.
 */
package unnamed;

import cn.ralrotra.client3767383.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {

	private CouponDrawRunnable owner;

	private CouponDrawResult result;

	CouponDrawSuccessRunnable(CouponDrawRunnable owner, CouponDrawResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(owner.activity).dismiss();
		MyCouponActivity.showDrawnCoupon(owner.activity, result.coupon);
	}
}
