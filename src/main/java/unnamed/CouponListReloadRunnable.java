/*
 * Runnable that asks the activity to load its coupon list; it holds no other state.
 */
package unnamed;

import cn.ralrotra.client3767383.MyCouponActivity;

public final class CouponListReloadRunnable implements Runnable {

	private MyCouponActivity activity;

	public CouponListReloadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCouponList(activity);
	}
}
