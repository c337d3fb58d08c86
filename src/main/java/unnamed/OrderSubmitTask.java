/*
 * Requests the order confirmation data for an action item in the background. It then either opens
 * a BaseActivity carrying the data or, for a negative mode, adds a WeShopOrderSubmitView to the
 * given container. It builds the request URL itself and wraps the raw HttpClient response in
 * SubmitOrderInfo. The loading dialog shown on construction is closed at the end of onPostExecute,
 * including after errors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.LayoutRelative;
import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

/**
 * 提交订单异步任务
 */
public final class OrderSubmitTask extends AsyncTask {

	/**
	 * 当前页面context
	 */
	private Context context;

	/**
	 * 页面跳转标记
	 */
	private InnerItem innerItem;

	/**
	 * 动作项
	 */
	private ActionItem actionItem;

	/**
	 * 加载类型
	 */
	private int mode;

	/**
	 * 等待对话框
	 */
	private LoadingDialog dialog;

	/**
	 * 容器
	 */
	private LayoutRelative container;

	/**
	 * View布局
	 */
	private RelativeLayout.LayoutParams layoutParams;

	/**
	 * 订单信息
	 */
	private SubmitOrderInfo submitInfo;

	/**
	 * Launch intent, set only on the success path for a non-negative mode.
	 */
	private Intent intent;

	/**
	 * 创建异步任务
	 * 
	 * @param context
	 *            当前界面Context
	 * @param actionItem
	 *            动作项
	 */
	public OrderSubmitTask(Context context, ActionItem actionItem, int mode,
			InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		layoutParams = params;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return loadOrderSubmit();
	}

	/**
	 * 加载订单确认信息
	 * 
	 * @return 订单确认信息
	 */
	private SubmitOrderInfo loadOrderSubmit() {
		try {
			String url;
			// actionParam is placed directly after the question mark, so it must already be a
			// query string. With actionParam a=1 the query begins ?a=1, and the common parameters
			// follow with nothing added between them.
			url = UrlBuilder.getBaseUrl(context, "")
					+ "/weshop/order/WsOrderConfirm."
					+ UrlBuilder.extension + "?"
					+ actionItem.actionParam + UrlBuilder.getCommonParams(context);
			// Any exception from building the URL, making the request or parsing leaves submitInfo
			// null, which onPostExecute reports as a load error.
			submitInfo = new SubmitOrderInfo(HttpClient.request(context, url,
					0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return submitInfo;
	}

	@Override
	protected final void onPostExecute(Object result) {
		SubmitOrderInfo sumitInfo = (SubmitOrderInfo) result;
		if (sumitInfo != null) {
			if (sumitInfo.result.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					// The extra comes from the submitInfo field, which is the same object as the
					// cast result.
					intent.putExtra("WsOrderInfo", submitInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actionItem.keepHistory) {
						// 不保留在历史栈中
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						// 普通模式打开
						context.startActivity(intent);
					} else if (mode == 1) {
						// 跳转后需要返回值
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					WeShopOrderSubmitView newPage = new WeShopOrderSubmitView(
							context);
					newPage.setLayoutParams(layoutParams);
					newPage.init(
							(BaseActivity) context, this.submitInfo);
					container.addView(newPage);
				}
			} else {
				ActionDispatcher.showError((Activity) context,
						sumitInfo.result.message, sumitInfo.result);
			}
		} else {
			ActionDispatcher.showError((Activity) context,
					context.getString(R.string.loadError), null);
		}
		// 关闭对话框
		dialog.dismiss();
		super.onPostExecute(result);
	}

}
