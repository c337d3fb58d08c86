/*
 * Posted by HtmlLoadRunnable when a fetch's group reports failure. When run, it asks the loader's
 * page view to show that group's status using the view's activity.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

final class HtmlResultRunnable implements Runnable {

	HtmlResultRunnable(HtmlLoadRunnable loader,
			ActionGroup actionGroup) {
		this.loader = loader;
		this.result = actionGroup;
	}

	@Override
	public final void run() {
		this.loader.pageView.showStatus(WeiboDetailPageView.getActivity(this.loader.pageView),this.result);
	}

	private HtmlLoadRunnable loader;
	private ActionGroup result;
}
