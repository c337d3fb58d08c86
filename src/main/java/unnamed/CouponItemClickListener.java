/*
 * Opens a tapped coupon's action, if it has one, through the action dispatcher.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3767383.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {

	private MyCouponActivity activity;

	public CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tap position is one ahead of the list index, so position 1 reads the first coupon at
		// index 0. Coupons without an action ignore the tap.
		if (((CouponItem) MyCouponActivity.getCouponList(activity).get(position - 1)).action != null) {
			ActionDispatcher.dispatch(MyCouponActivity.getContext(activity), ((CouponItem) MyCouponActivity
					.getCouponList(activity).get(position - 1)).action, null);
		}
	}
}
