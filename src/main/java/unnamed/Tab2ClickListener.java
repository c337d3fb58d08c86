/*
 * Switches the detail page to tab 2, the comment list, unless it is already shown. It shows the
 * progress dialog and posts Tab2LoadRunnable on the page's handler after 500 ms.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

final class Tab2ClickListener implements View.OnClickListener {
	final DetailPageUpdater updater;

	Tab2ClickListener(DetailPageUpdater updater) {
		super();
		this.updater = updater;
	}

	@Override
	public final void onClick(View v) {
		if (WeiboDetailPageView.getCurrentTab(updater.view) != 2) {
			WeiboDetailPageView.getProgressDialog(updater.view).show();
			WeiboDetailPageView.getHandler(updater.view).postDelayed(new Tab2LoadRunnable(this), 500);
		}
	}
}
