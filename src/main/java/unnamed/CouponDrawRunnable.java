/*
 * Sends a typed coupon code to the draw endpoint and hands the parsed outcome back through the
 * activity's handler. A successful status posts the success runnable; any other status posts the
 * failure runnable with the result. Any exception posts the failure runnable with null, so the
 * generic network message is shown. Both follow-up runnables dismiss the progress dialog.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3767383.MyCouponActivity;

import java.net.URLEncoder;

public final class CouponDrawRunnable implements Runnable {

	final MyCouponActivity activity;

	private String couponCode;

	public CouponDrawRunnable(MyCouponActivity activity, String couponCode) {
		this.activity = activity;
		this.couponCode = couponCode;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			final String prefix = UrlBuilder.getBaseUrl(context, "");
			// The code is placed in the key parameter as typed, URL-encoded.
			String url = prefix + ("/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(couponCode, "UTF-8") + UrlBuilder
					.getCommonParams(context));
			CouponDrawResult couponDrawResult = new CouponDrawResult(HttpClient.request(context, url,
					0, true, false));
			if (couponDrawResult.status.success) {
				MyCouponActivity.getHandler(activity).post(
						new CouponDrawSuccessRunnable(this, couponDrawResult));
			} else {
				MyCouponActivity.getHandler(activity).post(
						new CouponDrawFailureRunnable(this, couponDrawResult));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Posting here keeps the progress dialog from staying open when encoding or the
			// request throws.
			MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, null));
		}
	}
}
