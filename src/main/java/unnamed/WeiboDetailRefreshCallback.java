/*
 * Reload callback that asks the page view to reload itself with the view's own activity. It holds
 * no state beyond the view.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements ReloadCallback {
	private WeiboDetailPageView pageView;

	public WeiboDetailRefreshCallback(WeiboDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onReload() {
		WeiboDetailPageView.reloadPage(this.pageView, WeiboDetailPageView.getActivity(this.pageView));
	}

}
