/*
 * Fetches logistics information for an action item off the UI thread. It then shows it either in a
 * new BaseActivity carrying it as an extra or, when mode is negative, as a WeShopLogisticView
 * added to the given container. The loading dialog appears on construction and is closed at the
 * end of onPostExecute on every path. Null results and unsuccessful statuses go to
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
import cn.ralrotra.client3767383.view.WeShopLogisticView;

/**
 * 查询我的物流异步任务
 */
public final class LogisticTask extends AsyncTask {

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
	 * 物流信息
	 */
	private LogisticInfo logisticInfo;

	/**
	 * Holds the launch intent built on the success path for a non-negative mode.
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
	public LogisticTask(Context context, ActionItem actionItem, int mode,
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
		return loadLogistic();
	}

	/**
	 * 加载我的物流
	 * 
	 * @return 我的物流
	 */
	private LogisticInfo loadLogistic() {
		try {
			// An exception is printed and swallowed, so logisticInfo stays null and onPostExecute
			// falls through to the generic load error.
			logisticInfo = ImageUrlBuilder.getLogistic(context, actionItem.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return logisticInfo;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The cast result is the same object as the logisticInfo field, since loadLogistic returns
		// that field; the extras and the inline view read the field.
		LogisticInfo logisticInfo = (LogisticInfo) result;
		if (logisticInfo != null) {
			if (logisticInfo.result.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("LogisticInfo", this.logisticInfo);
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
					// Only modes 0 and 1 start the activity, the second with request code 60234 so
					// that the caller's onActivityResult sees the return.
					if (mode == 0) {
						// 普通模式打开
						context.startActivity(intent);
					} else if (mode == 1) {
						// 跳转后需要返回值
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					WeShopLogisticView newPage = new WeShopLogisticView(context);
					newPage.setLayoutParams(layoutParams);
					newPage.init((BaseActivity) context,
							this.logisticInfo);
					container.addView(newPage);
				}
			} else {
				ActionDispatcher.showError(
						(BaseActivity) context,
						logisticInfo.result.message, logisticInfo.result);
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
