/*
 * Runnable that asks the server to accept one coupon record by its logId. When the returned
 * StatusInfo reports success, it sends message code 1 to the handler from
 * MyCouponActivity.getHandler. Any failure, such as a network error or a missing StatusInfo
 * object, is only printed, and nothing is sent.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3767383.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {
	private MyCouponActivity activity;
	private int logId;

	public AcceptCouponTask(MyCouponActivity activity, int logId) {
		this.activity = activity;
		this.logId = logId;
	}

	public final void run() {
		try {
            Context context = MyCouponActivity.getContext(activity);
            // The request URL is the base URL, then the accept endpoint with the logId query
            // value, then the shared common parameters appended after it.
            String mURL = UrlBuilder.getBaseUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + logId + UrlBuilder.getCommonParams(context);
            ActionGroup group = new ActionGroup(HttpClient.request(context, mURL, 0, true, false).getJSONObject("StatusInfo"));
            if (group.success) {
                Message msg = new Message();
                msg.what = 1;
                MyCouponActivity.getHandler(activity).sendMessage(msg);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
