/*
 * Fetches a detail page's content and hands the result back to the page view. A loading flag on
 * the view keeps runs from overlapping. The fetched result is stored on the view, then rendered
 * directly, or, when its group reports failure, handed to the view's handler as an
 * HtmlResultRunnable. Exceptions clear the flag, dismiss the progress dialog and post an
 * ErrorDialogRunnable.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
	final WeiboDetailPageView pageView;

	public HtmlLoadRunnable(WeiboDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void run() {

		// Returns at once while a load is in progress; the flag is set right after this check.
		if (WeiboDetailPageView.isLoading(this.pageView))
			return;

		WeiboDetailPageView.setLoading(pageView, true);

		ImageUrlBuilder.log("AcmeDebug", "StartLoadingHtml");

		try {

			// The result is stored on the view first, so the callbacks that read the page result
			// later see this fetch.
			WeiboDetailPageView.setPageResult(this.pageView, ImageUrlBuilder.fetchPage(
					WeiboDetailPageView.getActivity(pageView), WeiboDetailPageView.getActionItem(pageView).zid,
					WeiboDetailPageView.getActionItem(pageView).actionId, "",
					WeiboDetailPageView.getActionItem(pageView).actionParam, 1, 0, "", "", 200,
					WeiboDetailPageView.getActionItem(pageView), true));

			ImageUrlBuilder.log("AcmeDebug", "EndLoadingHtml");

			if (!(WeiboDetailPageView.getPageResult(pageView).group.success)) {

				ActionGroup actionGroup = WeiboDetailPageView.getPageResult(pageView).group;
				WeiboDetailPageView.getHandler(this.pageView).post(
						new HtmlResultRunnable(this, actionGroup));

			} else {

				WeiboDetailPageView.renderContent(pageView,
						WeiboDetailPageView.getActivity(pageView), WeiboDetailPageView.getPageResult(pageView).content);

				WeiboDetailPageView.setLoading(pageView, false);
				WeiboDetailPageView.getProgressDialog(pageView).dismiss();

			}

		} catch (Exception e) {

			e.printStackTrace();

			// The flag is cleared before the error dialog is posted, so a later run is not
			// blocked.
			WeiboDetailPageView.setLoading(pageView, false);
			WeiboDetailPageView.getProgressDialog(pageView).dismiss();

			WeiboDetailPageView.getHandler(this.pageView).post(
					new ErrorDialogRunnable(this, e));
		}
	}
}
