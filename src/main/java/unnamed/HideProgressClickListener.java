/*
 * Click handler that hides the activity's progress view with GONE, so the view no longer takes up
 * layout space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;

/**
 * 点击隐藏进度条监听器
 */
public final class HideProgressClickListener implements View.OnClickListener {

	/**
	 * 当前上下文Activity
	 */
	private BaseActivity activity;

	public HideProgressClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.progressView.setVisibility(View.GONE);
	}

}
