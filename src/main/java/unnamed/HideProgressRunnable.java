/*
 * Runnable that hides the activity's progress view with GONE. Because it changes a view, it has to
 * run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;

/**
 * 隐藏进度条线程
 */
public final class HideProgressRunnable implements Runnable {

	/**
	 * 基本Activity
	 */
	private BaseActivity activity;

	/**
	 * 隐藏进度条线程
	 * 
	 * @param activity
	 *            基础Activity
	 */
	public HideProgressRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.progressView.setVisibility(View.GONE);
	}

}
