/*
 * Runnable that asks the activity to load its coupon list; it holds no other state.
 */
package unnamed;

import cn.ralrotra.client3767383.MyCouponActivity;

public final class CouponListRefreshRunnable implements Runnable {

	private MyCouponActivity activity;

	public CouponListRefreshRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCouponList(activity);
	}
}
