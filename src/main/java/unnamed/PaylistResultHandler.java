/*
 * Handles payment outcome messages for the pay list screen, and only what 1 is processed. The
 * string in msg.obj is checked for a valid signature and scanned for its resultStatus code. The
 * outcome is an error dialog, or, when the code is {9000}, a finished activity carrying the action
 * item's uiControl.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3767383.PaylistActivity;
import cn.ralrotra.client3767383.R;

/**
 * 支付公共调起结果捕捉器
 * 
 */
public final class PaylistResultHandler extends Handler {

	private PaylistActivity activity;

	public PaylistResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String strRet = (String) msg.obj;
			switch (msg.what) {
			case 1: { // 支付宝充值返回结果
				// 关闭加载弹出框
				activity.dismissLoadingDialog();
				try {
					// 支付宝返回参数，找到resultStatus={0000}中的内容，判断是否支付成功。
					int k1 = strRet.indexOf("resultStatus=");
					k1 += "resultStatus=".length();
					int k2 = strRet.indexOf("}", k1);
					String strRet2 = strRet.substring(k1, k2 + 1);
					PayStatusParser statusParser = new PayStatusParser(strRet);
					int status = statusParser.checkSign(PaylistActivity.getPayResult(activity).signKey);
					// The signature result is checked before the status code, so status 1 shows
					// the payment-error dialog whatever the code says.
					if (status == 1) {
						ImageUrlBuilder.showDialog(activity, activity.getString(R.string.informationtitle),
								activity.getResources().getString(R.string.paymenterror),
								android.R.drawable.ic_dialog_alert);
					} else if (strRet2.equals("{9000}")) {
						activity.setResult(activity.actionItem.uiControl);
						activity.finish();
					} else {
						// 按资源名查找错误信息
						int detailStringId = activity.getResources().getIdentifier(
								"alpay_error_" + strRet2.substring(1, strRet2.length() - 1), "string",
								activity.getPackageName());
						ImageUrlBuilder.showDialog(activity, activity.getString(R.string.informationtitle),
								activity.getString(detailStringId),
								R.drawable.dialog_button_fail);
					}
				} catch (Exception e) {
					// A parsing failure, or a code with no matching string resource, shows the raw
					// result text instead.
					e.printStackTrace();
					ImageUrlBuilder.showDialog(activity, activity.getString(R.string.informationtitle),
							strRet, R.drawable.dialog_button_fail);
				}
				break;
			}
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
