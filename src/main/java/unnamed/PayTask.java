/*
 * Starts the shop payment screen for an action item. doInBackground pulls TID and toUID out of
 * actionParam and launches WeShopPayActivity for a result with those ids and the item's pay type
 * list. onPostExecute only closes the loading dialog shown on construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import android.app.Activity;
import cn.ralrotra.client3767383.WeShopPayActivity;

public final class PayTask extends AsyncTask {

	/**
	 * 当前页面context
	 */
	private Context context;

	/**
	 * 对话框
	 */
	private LoadingDialog dialog;

	/**
	 * 动作项
	 */
	private ActionItem actionItem;

	public PayTask(Context context, ActionItem actionItem) {
		this.context = context;
		this.actionItem = actionItem;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		long tid = 0;
		long toUid = 0;
		// Each &-separated pair whose text contains TID or toUID supplies that value. For example,
		// TID=12&toUID=34 gives 12 and 34, and a missing key stays 0.
		String[] params = actionItem.actionParam.split("&");
		for (int i = 0; i < params.length; i++) {
			if (params[i].indexOf("TID") >= 0) {
				tid = Long.parseLong(params[i].split("=")[1]);
			} else if (params[i].indexOf("toUID") >= 0) {
				toUid = Long.parseLong(params[i].split("=")[1]);
			}
		}
		// 跳转到微店支付界面
		Intent intent = new Intent(context, WeShopPayActivity.class);
		intent.putExtra("TID", tid);
		intent.putExtra("toUID", toUid);
		intent.putExtra("PayTypeList", actionItem.payTypeList);
		intent.putExtra("ResultCode", 60235);
		((Activity) context).startActivityForResult(intent,
				60234);
		return null;
	}

	/**
	 * 异步返回UI操作
	 */
	@Override
	protected final void onPostExecute(Object result) {
		dialog.dismiss();
		super.onPostExecute(result);
	}
}
