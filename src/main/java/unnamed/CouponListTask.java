/*
 * Loads the first coupon page for an action item in the background, then either opens it in a new
 * BaseActivity or, for a negative mode, adds a list view showing it to the given container. A
 * loading dialog is shown when the task is constructed and is dismissed in onPostExecute. A null
 * result or an unsuccessful status is reported through ActionDispatcher.showError instead.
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
import cn.ralrotra.client3767383.view.MListView;

/**
 * 我的优惠券列表异步任务
 */
public final class CouponListTask extends AsyncTask {

	/**
	 * 当前页面Context
	 */
	private Context context;

	/**
	 * 等待对话框
	 */
	private LoadingDialog dialog;

	/**
	 * 页面跳转标记
	 */
	private InnerItem innerItem;

	/**
	 * 动作项
	 */
	private ActionItem actionItem;

	/**
	 * 布局容器
	 */
	private LayoutRelative container;

	/**
	 * 布局参数
	 */
	private RelativeLayout.LayoutParams layoutParams;

	/**
	 * 跳转类型
	 */
	private int mode;

	/**
	 * 我的优惠券结果集
	 */
	private CouponListInfo couponList;

	/**
	 * Built only on the success path when mode is zero or more.
	 */
	private Intent intent;

	/**
	 * 创建我的优惠券列表异步任务
	 * 
	 * @param context
	 *            当前页面Context
	 * @param actionItem
	 *            动作项
	 */
	public CouponListTask(Context context, ActionItem actionItem, int mode,
			InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = params;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return loadCoupons();
	}

	/**
	 * 加载微店优惠券
	 * 
	 * @return 微店优惠券
	 */
	private CouponListInfo loadCoupons() {
		try {
			// Requests the list with the action parameter plus the fixed arguments 1 and 20. Any
			// exception leaves couponList null, which onPostExecute reports as a load error.
			couponList = ImageUrlBuilder.getCouponList(context, actionItem.actionParam,
					1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			dialog.dismiss();
		}
		return couponList;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The checks read the couponList field, which is also what loadCoupons returned.
		if (this.couponList != null) {
			if (this.couponList.status.success) {
				// Mode 0 starts the page normally, and mode 1 starts it for a result with request
				// code 60234. A negative mode renders inline in the container instead of launching
				// anything.
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("useCouponList", this.couponList);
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
					// The new list takes the layout parameters given at construction and the
					// fetched coupons, then is appended to the container.
					MListView newPage = new MListView(context);
					newPage.setLayoutParams(layoutParams);
					newPage.init(
							(BaseActivity) context, actionItem, this.couponList);
					container.addView(newPage);
				}
			} else {
				ActionDispatcher.showError(
						(Activity) context,
						this.couponList.status.message, this.couponList.status);
			}
		} else {
			// 加载失败，提示请求失败
			ActionDispatcher.showError((Activity) context,
					context.getString(R.string.loadError), null);

		}
		// 关闭等待对话框
		dialog.dismiss();
		super.onPostExecute(result);
	}
}
