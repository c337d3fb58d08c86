/*
 * Posted by the full-list fetch for a non-empty result: it makes the list visible, hides the empty
 * view and attaches a new adapter built over the activity's current coupon list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {

	private CouponFetchRunnable owner;

	CouponListShowRunnable(CouponFetchRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(this.owner.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(this.owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getListView(this.owner.activity).setAdapter(
				new CouponListAdapter(this.owner.activity, MyCouponActivity.getContext(this.owner.activity),
						MyCouponActivity.getCouponList(this.owner.activity)));
	}
}
