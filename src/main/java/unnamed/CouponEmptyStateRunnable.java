/*
 * Posted by the paged loader when the merged coupon list is null or empty; it hides the list view
 * and shows the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.MyCouponActivity;

final class CouponEmptyStateRunnable implements Runnable {

	private CouponPageLoadRunnable owner;

	CouponEmptyStateRunnable(CouponPageLoadRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(owner.activity).setVisibility(View.VISIBLE);
	}
}
