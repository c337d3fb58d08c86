/*
 * Callback that, when invoked, passes the page result stored on the view by HtmlLoadRunnable to
 * the activity's showContentInfo.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

public final class WeiboDetailPageCallback implements ActionCallbackInterface {
	private WeiboDetailPageView pageView;

	public WeiboDetailPageCallback(WeiboDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onCallback() {
		WeiboDetailPageView.getActivity(this.pageView).showContentInfo(WeiboDetailPageView.getPageResult(this.pageView));

	}
}
