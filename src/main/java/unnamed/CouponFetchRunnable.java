/*
 * Fetches the user's whole coupon list in one request and switches the screen between the list and
 * the empty view. The parsed result is stored on the activity even when its status fails. Only on
 * success is the coupon list replaced and a view change posted to the handler: the show-list
 * runnable for a non-empty list, the show-empty runnable otherwise.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3767383.MyCouponActivity;

public final class CouponFetchRunnable implements Runnable {

	final MyCouponActivity activity;

	public CouponFetchRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2";
			url += UrlBuilder.getCommonParams(context);
			CouponListResult couponlistResult = new CouponListResult(HttpClient.request(context,
					url, 0, true, false));
			MyCouponActivity.setListResult(activity, couponlistResult);
			if (couponlistResult.status.success) {
				MyCouponActivity.setCouponList(activity, couponlistResult.coupons);
				if (MyCouponActivity.getCouponList(activity) != null
						&& MyCouponActivity.getCouponList(activity).size() > 0) {
					MyCouponActivity.getHandler(activity).post(new CouponListShowRunnable(this));
				} else {
					MyCouponActivity.getHandler(activity).post(new CouponEmptyShowRunnable(this));
				}
			}
		} catch (Exception e) {
			// A failed status or an exception posts nothing, so the views keep whatever they
			// showed before.
			e.printStackTrace();
		}
	}
}
