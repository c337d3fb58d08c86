/*
 * Adapts the TouchCallback interface to a BaseActivity: every touch event reported to it is
 * forwarded as a plain onUserTouch call, and the event itself is discarded.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3767383.BaseActivity;

/**
 * Activity触屏动作监听器
 */
public final class ActivityTouchListener implements TouchCallback {

	/**
	 * 需要监听触屏动作的Activity
	 */
	private BaseActivity activity;

	/**
	 * 构造方法，添加触屏动作监听器
	 * 
	 * @param activity
	 *            需要监听触屏动作的Activity
	 */
	public ActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * 触屏监听接口
	 * 
	 * @param event
	 *            触屏事件
	 */
	@Override
	public final void onTouch(MotionEvent event) {
		this.activity.onUserTouch();
	}
}
