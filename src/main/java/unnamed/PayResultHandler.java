/*
 * Handles messages that carry a payment result string. For what 1 it hides the progress dialog,
 * pulls the braced status code out of the string and acts on it; other message types are ignored.
 * A failed signature check shows a payment error. Code 9000 closes the screen and opens
 * BaseActivity as a completed purchase. Any other code shows the matching string resource.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.WeShopPayActivity;

/**
 * 支付状态解析
 */
public final class PayResultHandler extends Handler {
	
	private WeShopPayActivity activity;
	
	public PayResultHandler(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		try {
			String strRet = (String) message.obj;
			switch (message.what) {
			default:
				break;
			case 1:
				this.activity.dismissProgress();
				try {
					// Extracts the braced value after resultStatus=, braces included. For
					// '...resultStatus={9000};...', i points at the key, j just past '=', and k at
					// the first '}' after j, which gives '{9000}'.
					int i = strRet.indexOf("resultStatus=");
					int j = i + "resultStatus=".length();
					int k = strRet.indexOf("}", j);
					String status = strRet.substring(j, k + 1);

					// The signature check comes first, so a return of 1 shows the error even when
					// the status reads 9000.
					if (new PayStatusParser(strRet)
							.checkSign(WeShopPayActivity.getPayResult(this.activity).signKey) == 1) {
						ImageUrlBuilder.showDialog(this.activity,
								this.activity.getString(R.string.dialog_title_info),
								this.activity.getResources().getString(R.string.paymenterror),
								android.R.drawable.ic_dialog_alert);
					} else if (status.equals("{9000}")) { // 支付成功
						// Keeps result 60235 when the activity reports that code; otherwise it
						// returns 1.
						if (WeShopPayActivity.getResultCode(activity) != 60235)
							this.activity.setResult(1); // 同时终止本活动
						else
							this.activity.setResult(60235);
						this.activity.finish();
						Intent intent = new Intent(
								this.activity.getBaseContext(),
								BaseActivity.class);
						ActionItem actionItem = new ActionItem();
						actionItem.actionType = 200003;
						intent.putExtra("buyok", true);
						intent.putExtra("toUID", WeShopPayActivity
								.getToUid(this.activity));
						intent.putExtra("ActionItem", actionItem);
						this.activity.startActivityForResult(intent, 60234);
					} else {
						// 根据返回码以及强大的查表法，放回错误原因
						int errInfo = activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length()-1), "string", activity.getPackageName());
						ImageUrlBuilder.showDialog(this.activity,
								this.activity.getString(R.string.dialog_title_info),
								this.activity.getString(errInfo),
								R.drawable.dialog_button_fail);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ImageUrlBuilder.showDialog(this.activity,
							this.activity.getString(R.string.dialog_title_info), strRet,
							R.drawable.dialog_button_fail);
				}
			}
			super.handleMessage(message);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
}
