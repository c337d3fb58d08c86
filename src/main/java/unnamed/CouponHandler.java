/*
 * Handler for the coupon screen: message code 1, which the coupon accept and reject tasks send on
 * success, refreshes the coupon list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3767383.MyCouponActivity;

public final class CouponHandler extends Handler {
	private MyCouponActivity activity;

	public CouponHandler(MyCouponActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			MyCouponActivity.refreshList(activity);
		}
		super.handleMessage(msg);
	}
}
