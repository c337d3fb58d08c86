package unnamed;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
	final WeiboDetailPageView pageView;

	public HtmlLoadRunnable(WeiboDetailPageView pageView_) {
		this.pageView = pageView_;
	}

	@Override
	public final void run() {

		// The loading flag stops overlapping loads, so a run that starts while one is active does
		// nothing.
		if (WeiboDetailPageView.isLoading(this.pageView))
			return;

		WeiboDetailPageView.setLoading(pageView, true);

		CommonUtil.logDebug("AcmeDebug", "StartLoadingHtml");

		try {

			WeiboDetailPageView.setHtml(this.pageView, CommonUtil.fetchPage(
					WeiboDetailPageView.getContext(pageView), WeiboDetailPageView.getRequest(pageView).url,
					WeiboDetailPageView.getRequest(pageView).key, "",
					WeiboDetailPageView.getRequest(pageView).params, 1, 0, "", "", 200,
					WeiboDetailPageView.getRequest(pageView), true));

			CommonUtil.logDebug("AcmeDebug", "EndLoadingHtml");

			// A failed result is posted to the handler for display, and this branch clears neither
			// the flag nor the dialog.
			if (!(WeiboDetailPageView.getLoader(pageView).result.success)) {

				ActionGroup actionGroup = WeiboDetailPageView.getLoader(pageView).result;
				WeiboDetailPageView.getHandler(this.pageView).post(
						new HtmlResultRunnable(this, actionGroup));

			} else {

				WeiboDetailPageView.renderContent(pageView,
						WeiboDetailPageView.getContext(pageView), WeiboDetailPageView.getLoader(pageView).params.content);

				WeiboDetailPageView.setLoading(pageView, false);
				WeiboDetailPageView.getProgressDialog(pageView).dismiss();

			}

		} catch (Exception e) {

			e.printStackTrace();

			WeiboDetailPageView.setLoading(pageView, false);
			WeiboDetailPageView.getProgressDialog(pageView).dismiss();

			WeiboDetailPageView.getHandler(this.pageView).post(
					new ErrorDialogRunnable(this, e));
		}
	}
}
