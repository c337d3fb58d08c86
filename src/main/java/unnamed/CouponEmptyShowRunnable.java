/*
 * Posted by the full-list fetch when the stored coupon list is null or empty; it hides the list
 * view and shows the empty view instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.MyCouponActivity;

final class CouponEmptyShowRunnable implements Runnable {

	private CouponFetchRunnable owner;

	CouponEmptyShowRunnable(CouponFetchRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(this.owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(this.owner.activity).setVisibility(View.VISIBLE);
	}
}
