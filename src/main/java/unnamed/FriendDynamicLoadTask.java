/*
 * Loads friend dynamic sources in the background while a loading dialog is shown, then presents
 * them on the UI thread. The constructor shows the dialog at once, so it has to be called on the
 * UI thread. loadData stores the list in the result field, and onPostExecute reads that field. A
 * displayMode of 0 starts a new screen, 1 starts one for a result, and a negative mode adds a
 * WeShopFriendDynamicView to the given container.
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
import cn.ralrotra.client3767383.view.WeShopFriendDynamicView;

/**
 * 加载动态信息来源列表任务
 * 
 * 
 */
public final class FriendDynamicLoadTask extends AsyncTask {
	/** 上下文运行环境 */
	private Context context;
	/** 动作项目对象 */
	private ActionItem action;
	/** 内部项目对象 */
	private InnerItem innerItem;
	/** 展示模式（0表示新页面；1表示回调返回页面；负数表示添加到容器中） */
	private int displayMode;
	/** 动态信息来源列表数据对象 */
	private FriendDynamicList result;
	/** 进度显示对话框 */
	private LoadingDialog progressDialog;

	/**
	 * Used only when displayMode is negative: the new view is added to this container with
	 * layoutParams.
	 */
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;

	/**
	 * context has to be an Activity, since onPostExecute casts it to show errors and start
	 * screens, and a BaseActivity in the container case.
	 */
	public FriendDynamicLoadTask(Context context, ActionItem action, int displayMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return this.loadData();
	}
	
	@Override
	protected final void onPostExecute(Object data) {
		// The branches below depend on the result field that loadData filled, not on this
		// argument; resultList is only handed on to the superclass.
		FriendDynamicList resultList = (FriendDynamicList)data;// 返回的数据对象
		
		// 当返回值为空时
		if (this.result == null) {
			// 提示错误信息
			ActionDispatcher.showError((Activity)this.context, this.context.getString(R.string.object_not_exist), null);
		} else {// 否则
			// 如果回应成功
			if (this.result.status.success) {
				// 依据展示模式显示页面
				if(displayMode >= 0) {
					// 构建动态信息来源列表页面意图
					this.intent = new Intent(this.context, BaseActivity.class);
					// The list, the action and several of the action's fields go in as separate
					// extras under fixed keys. A displayMode of 2 or more builds this intent but
					// starts nothing.
					this.intent.putExtra("FriendDynamicList", this.result);
					this.intent.putExtra("ActionItem", this.action);
					this.intent.putExtra("ZID", this.action.zid); 
					this.intent.putExtra("ActionID", this.action.actionId);
					this.intent.putExtra("SourceID", this.action.sourceId);
					this.intent.putExtra("ActionParam", this.action.actionParam); 
					this.intent.putExtra("InnerItem", this.innerItem);
					
					// 不保留历史时页面不留在任务栈中
					if (!this.action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					// 依据展示模式，进行页面切换，并显示动态信息来源列表页面
					if (displayMode == 0) {
						this.context.startActivity(intent);
					} else if (displayMode == 1) {
						((Activity)this.context).startActivityForResult(intent, 60234);
					}
				} else {
					// Negative mode: the view is built, given the layout params and the loaded
					// list, then placed in the container instead of on a new screen.
					WeShopFriendDynamicView friendDynamicView = new WeShopFriendDynamicView(context);
					friendDynamicView.setLayoutParams(layoutParams);
					friendDynamicView.init((BaseActivity)context, this.result);
					container.addView(friendDynamicView);					
				}
			} else {// 否者，回应失败，提示错误信息
				ActionDispatcher.showError((Activity)this.context, this.result.status.message, this.result.status);
			}
		}
		
		// 关闭进度显示对话框
		progressDialog.dismiss();
		
		super.onPostExecute(resultList);
	}

	/**
	 * 加载动态信息来源列表数据
	 * 
	 * @return 动态信息来源列表数据对象
	 */
	private FriendDynamicList loadData() {
		// Any exception is printed and the dialog dismissed. result then keeps its earlier value,
		// null on a first run, so onPostExecute shows the object-not-exist error.
		try {
			result = ImageUrlBuilder.loadFriendDynamics(context, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		
		return result;
	}
}
