/*
 * Handles taps on a list footer row: it shows the page's progress dialog, then runs the page's
 * load-more runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

final class RetryClickListener implements View.OnClickListener {
	private DetailListAdapter adapter;

	RetryClickListener(DetailListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		WeiboDetailPageView.getProgressDialog(adapter.pageView).show();
		new Thread(WeiboDetailPageView.getLoadMoreRunnable(adapter.pageView)).start();
	}
}
