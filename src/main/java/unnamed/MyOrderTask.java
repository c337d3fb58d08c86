/*
 * Loads the user's orders for an action item in the background and presents them with a status
 * hint. It uses either a new BaseActivity or, for a negative mode, a WeShopMyOrderView in the
 * given container. The hint is chosen in the constructor from the last character of actionParam.
 * The loading dialog shown there is dismissed at the end of onPostExecute on every path.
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
import cn.ralrotra.client3767383.view.WeShopMyOrderView;

public final class MyOrderTask extends AsyncTask {
	/**
	 * 当前页面Context
	 */
	private Context context;

	/**
	 * 动作项
	 */
	private ActionItem actionItem;

	/**
	 * 页面跳转标记
	 */
	private InnerItem innerItem;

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
	 * 我的订单
	 */
	private OrderData order;

	/**
	 * 跳转Intent
	 */
	private Intent intent;

	/**
	 * 订单状态提示
	 */
	private String hintStr = null;

	/**
	 * 创建异步任务
	 * 
	 * @param context
	 *            当前界面Context
	 * @param actionItem
	 *            动作项
	 */
	public MyOrderTask(Context context, ActionItem actionItem, int mode,
			InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		layoutParams = params;

		// 初始化订单状态提示文字
		if (actionItem.actionParam != null && !actionItem.actionParam.equals("")) {
			// The last character of actionParam is parsed as the order status. A parameter ending
			// in 4 selects order_hint_4, while one ending in 7, or any digit without a case, falls
			// to order_hint_all. A non-digit last character makes Integer.parseInt throw
			// NumberFormatException out of the constructor before the dialog is created. A null or
			// empty actionParam leaves hintStr null.
			int orderStatus = Integer.parseInt(actionItem.actionParam
					.substring(actionItem.actionParam.length() - 1));
			switch (orderStatus) {
			case 3:
				hintStr = context.getResources().getString(
						R.string.order_hint_3);
				break;
			case 4:
				hintStr = context.getResources().getString(
						R.string.order_hint_4);
				break;
			case 5:
				hintStr = context.getResources().getString(
						R.string.order_hint_5);
				break;
			case 6:
				hintStr = context.getResources().getString(
						R.string.order_hint_6);
				break;
			case 8:
				hintStr = context.getResources().getString(
						R.string.order_hint_8);
				break;
			default:
				hintStr = context.getResources().getString(
						R.string.order_hint_all);
				break;
			}
		}

		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return loadMyOrder();
	}

	/**
	 * 查询我的订单
	 * 
	 * @return 我的订单
	 */
	private OrderData loadMyOrder() {
		try {
			// Calls getMyOrders with the action parameter and the fixed values 20 and 1. A thrown
			// exception leaves order null, which becomes the generic load error.
			order = ImageUrlBuilder.getMyOrders(context, actionItem.actionParam, 20, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return order;
	}

	@Override
	protected final void onPostExecute(Object result) {
		OrderData order = (OrderData) result;
		if (order != null) {
			if (order.result.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Order", this.order);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// The hint travels with the order, so the opened page can show the same text
					// the inline view would receive.
					intent.putExtra("hintStr", hintStr);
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
					// The inline view also gets actionParam, the same string the status hint was
					// derived from.
					WeShopMyOrderView myOrderView = new WeShopMyOrderView(
							context);
					myOrderView.setLayoutParams(layoutParams);
					myOrderView.init((BaseActivity) context, this.order,
							hintStr, actionItem.actionParam);
					container.addView(myOrderView);
				}
			} else {
				ActionDispatcher.showError(
						(BaseActivity) context, order.result.message,
						order.result);
			}
		} else {
			// 加载失败，提示请求失败
			ActionDispatcher.showError((Activity) context,
					context.getString(R.string.loadError), null);

		}
		// 关闭对话框
		dialog.dismiss();
		super.onPostExecute(result);
	}
}
