/*
 * Asks the server to prepare a payment for the activity's order off the UI thread and stores the
 * parsed PayResult on the activity. On the UI thread it then acts by payType. Type 1 passes the
 * result data to PaymentRequester. Type 2 starts a payment through PaymentStatusChecker and shows
 * a retry dialog on a non-zero result. Types 3 and 4 dispatch the data as an action of type 10.
 * Type 5 opens the Initialize activity with the data. A failed query shows the server's message or
 * a generic one.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class PaymentTask extends AsyncTask {
	final WeShopPayActivity activity;
	private long tid;
	private String tIds;
	private Context context;
	private int payType;

	@Override
	protected final Object doInBackground(Object[] params) {
		return queryPayment();
	}

	@Override
	protected final void onPostExecute(Object v) {
		Boolean success = (Boolean) v;
		// An exception in any branch below is caught and only shows a short failure toast.
		if (success) {
			try {
				ActionItem action = new ActionItem();
				switch (payType) {
				case 1:
					PaymentRequester requester = new PaymentRequester();
					// The progress dialog is swapped for a new processing dialog only when pay
					// returns true.
					if (requester.pay(WeShopPayActivity.getPayResult(activity).data, WeShopPayActivity.getPayHandler(activity), 1, activity)) {
						activity.dismissProgress();

						WeShopPayActivity.setProgressDialog(activity, ImageUrlBuilder.showProgressDialog(activity,
										null, activity.getString(R.string.processing),
										false));
					}
					break;
				case 2:
					activity.dismissProgress();
					String tradeId = WeShopPayActivity.getPayResult(activity).data;

					int result = PaymentStatusChecker.startPay(activity, null, null,
							tradeId, "00");

					// a non-zero result means the payment could not be started
					if (result != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(R.drawable.icon);
						builder.setTitle(R.string.app_name);
						builder.setMessage(R.string.paymentfailed);
						builder.setPositiveButton(R.string.tryagain, new PaymentRetryListener(this));
						builder.setNegativeButton(R.string.cancel, new PaymentCancelListener(this));
						builder.create().show();						
					}
					break;
				case 3:
					activity.dismissProgress();
					action.actionType = 10;
					action.payload = WeShopPayActivity.getPayResult(activity).data;
					WeShopPayActivity.setPaymentStarted(activity, true);
					ActionDispatcher.dispatch(context, action, null);
					break;
				case 4:
					activity.dismissProgress();
					action.actionType = 10;
					action.payload = WeShopPayActivity.getPayResult(activity).data;
					WeShopPayActivity.setPaymentStarted(activity, true);
					ActionDispatcher.dispatch(context, action, null);
					break;
				case 5:
					activity.dismissProgress();
					if (WeShopPayActivity.getPayResult(activity).data != null) {
						// The data is split on "|" and the third field is read as the order
						// number, so "a|b|c" gives "c". Data with fewer than three fields throws,
						// which ends in the failure toast.
						String[] infos = WeShopPayActivity.getPayResult(activity).data
								.split("\\|");
						
						String orderNo = infos[2];
						if (!orderNo.equals("") && orderNo != null) {
							Intent intent = new Intent(
									activity,
									Initialize.class);
							intent.putExtra(
									"xml",
									WeShopPayActivity.getPayResult(activity).data);
							intent.putExtra("istest", "0");
							// Request code 0; the outcome comes back through the activity's
							// onActivityResult.
							activity.startActivityForResult(intent, 0);
						} else {
							Toast.makeText(activity,
									activity.getResources().getString(R.string.createumspayorderfail), Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(activity,
								activity.getResources().getString(R.string.createumspayorderfail1), Toast.LENGTH_LONG).show();
					}
					break;
				}
			} catch (Exception e) {
				Toast.makeText(activity, R.string.paymentfailed1,
						Toast.LENGTH_SHORT).show();
			}
		} else { // a refused payment shows the server's message
			activity.dismissProgress();
			PayResult refused = WeShopPayActivity.getPayResult(activity);
			// When there is no stored result, or its status reports success, the generic failure
			// text is shown instead.
			ActionDispatcher.showError(activity, refused != null && !refused.status.success ? refused.status.message : activity.getString(R.string.paymentfailed1), null);
		}

		super.onPostExecute(success);
	}

	public PaymentTask(final WeShopPayActivity activity, String tIds, long tid, Context context, int payType) {
		this.activity = activity;
		this.tid = tid;
		this.tIds = tIds;
		this.context = context;
		this.payType = payType;
	}

	private Boolean queryPayment() {
		boolean result;
		try {
			// The URL carries the order ids, the pay type and the common parameters. For tid 12,
			// TIDs "12,13" and type 3, the query starts ?TID=12&TIDs=12,13&PayType=3, followed by
			// those parameters.
			String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderPay."
					+ UrlBuilder.extension + "?TID=" + tid + "&TIDs=" + tIds
					+ "&PayType=" + payType
					+ UrlBuilder.getCommonParams(context);
			WeShopPayActivity.setPayResult(activity, new PayResult(HttpClient.request(
					context, url, 0, true, false)));
			// Any exception in the request or in parsing gives false, so onPostExecute takes the
			// refusal branch.
			result = WeShopPayActivity.getPayResult(activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		
		return result;
	}
}
