/*
 * Requests a payment order from the server in the background, then starts the payment flow for the
 * chosen pay type on the UI thread. The response is stored on the activity before its status is
 * checked, so onPostExecute reads the same result back through the activity. Type 1 hands the
 * result data to the payment requester, type 2 treats the data as an order number for the status
 * checker, and other types do nothing. A refused or failed request shows an error instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3767383.PaylistActivity;
import cn.ralrotra.client3767383.R;

public final class PaylistPaymentTask extends AsyncTask<Object, Object, Object> {

	final PaylistActivity activity;

	/*
	 * 上下文
	 */
	private Context context;

	private ActionItem payInfo;

	/*
	 * 支付类型
	 */
	private int payType;

	@Override
	protected final Object doInBackground(Object[] params) {
		// False on any failure, which onPostExecute then shows.
		return requestPayment();
	}

	@Override
	protected final void onPostExecute(Object result) {
		if ((Boolean) result) {
			try {
				switch (payType) {
				case 1: { // 使用支付宝在线支付
					PaymentRequester mobileSecurePayer = new PaymentRequester();
					// Only when the requester accepts the data is the loading dialog swapped for
					// the pay-wait progress dialog.
					boolean isValid = mobileSecurePayer.pay(
							PaylistActivity.getPayResult(activity).data, PaylistActivity.getHandler(activity), 1, activity);
					if (isValid) {
						activity.dismissLoadingDialog();
						PaylistActivity.setProgressDialog(activity, ImageUrlBuilder.showProgressDialog(activity, null,
								activity.getString(R.string.paywait), false));
					}
					break;
				}
				case 2: {
					activity.dismissLoadingDialog();
					String mOrderNo = PaylistActivity.getPayResult(activity).data;
					int status = PaymentStatusChecker.startPay(
							activity, null, null, mOrderNo, "00");
					// A non-zero status shows the send-failed dialog, offering retry or cancel
					// through the two listeners below.
					if (status != 0) {
						// 加载公用弹出框
						final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
						dialog
								.setIcon(R.drawable.sysmsg)
								.setTitle(R.string.informationtitle)
								.setMessage(R.string.yeepay_send_failed)
								.setPositiveButton(R.string.retry, new PaylistRetryListener(this))
								.setNegativeButton(R.string.cancelpay, new PaylistCancelListener(this));
						dialog.create().show();
					}
					break;
				}
				default:
					break;
				}
			} catch (Exception e) {
				// Any exception while starting payment shows the network-issue toast instead.
				Toast.makeText(activity, R.string.networkissue, Toast.LENGTH_SHORT).show();
			}
		} else { // a refused payment shows the server's message
			activity.dismissLoadingDialog();
			PayResult refused = PaylistActivity.getPayResult(activity);
			// A stored response whose status failed shows the server's message; a null result, as
			// when the first request throws before any response is stored, shows the network-issue
			// text.
			ActionDispatcher.showError(activity, refused != null && !refused.status.success ? refused.status.message : activity.getString(R.string.networkissue), null);
		}
		super.onPostExecute(result);
	}

	public PaylistPaymentTask(PaylistActivity activity, ActionItem payInfo, Context context,
			int payType) {
		this.activity = activity;
		this.payInfo = payInfo;
		this.context = context;
		this.payType = payType;
	}

	/**
	 * 请求支付
	 */
	private Boolean requestPayment() {
		boolean result = false;
		try {
			// Query fields come from the action item; extraParams is appended as is, directly
			// after the ZID value, and the common parameters go last.
			String url = UrlBuilder.getBaseUrl(context,
					payInfo.siteUrl) + ("/pay/PayGet." + UrlBuilder.extension + "?ActionID=" + payInfo.actionId + "&SourceID="
					+ payInfo.sourceId + "&ZID=" + payInfo.zid + payInfo.extraParams + "&PayType=" + payType + "&UIControl="
					+ payInfo.uiControl + UrlBuilder.getCommonParams(context));
			// The item's cacheTime is passed through, and the flag after it is true only for a
			// cacheTime of 0 or more.
			PayResult response = new PayResult(HttpClient.request(context, url,
					payInfo.cacheTime, payInfo.cacheTime >= 0, false));
			PaylistActivity.setPayResult(activity, response);
			if (PaylistActivity.getPayResult(activity).status.success) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception leaves result false, so the UI branch shows an error.
		return Boolean.valueOf(result);
	}
}
