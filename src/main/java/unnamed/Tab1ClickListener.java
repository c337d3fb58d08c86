/*
 * Switches the detail page to tab 1, the forward list, unless it is already shown. It shows the
 * progress dialog and posts Tab1LoadRunnable on the page's handler after 500 ms.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

final class Tab1ClickListener implements View.OnClickListener {
	final DetailPageUpdater updater;

	Tab1ClickListener(DetailPageUpdater updater) {
		super();
		this.updater = updater;
	}

	@Override
	public final void onClick(View v) {
		if (WeiboDetailPageView.getCurrentTab(updater.view) != 1) {
			WeiboDetailPageView.getProgressDialog(updater.view).show();
			WeiboDetailPageView.getHandler(updater.view).postDelayed(new Tab1LoadRunnable(this), 500);
		}
	}
}
