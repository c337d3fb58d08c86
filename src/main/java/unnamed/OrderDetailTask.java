/*
 * Fetches one order's details for an action item off the UI thread. It then either opens a
 * BaseActivity carrying them or, with a negative mode, adds a WeShopOrderDetailPage to the
 * supplied container. The constructor shows the loading dialog and onPostExecute closes it after
 * every outcome. A null result or an unsuccessful result status is shown through
 * ActionDispatcher.showError.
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
import cn.ralrotra.client3767383.view.WeShopOrderDetailPage;

/**
 * 微店订单详情异步任务
 */
public final class OrderDetailTask extends AsyncTask {

	/**
	 * 当前界面Context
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
	 * 订单详情
	 */
	private OrderDetailInfo orderInfo;

	/**
	 * Launch intent, created only when the details loaded successfully and mode is zero or more.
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
	public OrderDetailTask(Context context, ActionItem actionItem, int mode,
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
		return loadOrderDetail();
	}

	/**
	 * 加载微店订单详情
	 * 
	 * @return 订单详情
	 */
	private OrderDetailInfo loadOrderDetail() {
		try {
			// The order is identified by actionParam. Any exception is printed and leaves
			// orderInfo null.
			orderInfo = ImageUrlBuilder.getOrderDetail(context, actionItem.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orderInfo;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// This is the same object as the orderInfo field, because loadOrderDetail returns the
		// field.
		OrderDetailInfo orderInfo = (OrderDetailInfo) result;
		if (orderInfo != null) {
			if (orderInfo.result.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("OrderDetailInfo",
							this.orderInfo);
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
					// Mode 0 opens the page with startActivity, and mode 1 with
					// startActivityForResult and request code 60234. For mode 1 the context must
					// be an Activity for the cast to succeed.
					if (mode == 0) {
						// 普通模式打开
						context.startActivity(intent);
					} else if (mode == 1) {
						// 跳转后需要返回值
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// Inline path: the page uses the layout parameters passed at construction and
					// is appended to the container.
					WeShopOrderDetailPage newPage = new WeShopOrderDetailPage(
							context);
					newPage.setLayoutParams(layoutParams);
					newPage.init(
							(BaseActivity) context, this.orderInfo);
					container.addView(newPage);
				}
			} else {
				ActionDispatcher.showError(
						(BaseActivity) context, orderInfo.result.message,
						orderInfo.result);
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
