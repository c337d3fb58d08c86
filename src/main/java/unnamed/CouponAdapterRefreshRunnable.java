/*
 * Posted by the paged coupon loader when the merged list is non-empty, it asks the activity to
 * refresh its list adapter.
 */
package unnamed;

import cn.ralrotra.client3767383.MyCouponActivity;

final class CouponAdapterRefreshRunnable implements Runnable {

	private CouponPageLoadRunnable owner;

	CouponAdapterRefreshRunnable(CouponPageLoadRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		MyCouponActivity.refreshAdapter(owner.activity);
	}
}
