/*
 * Loads one page of a weibo post's detail for the page view's current tab and stores the result on
 * the view. If the stored result reports success it posts WeiboDetailRenderRunnable to the page's
 * handler. Otherwise it posts WeiboDetailResultRunnable with the failed status.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

public final class WeiboDetailLoadRunnable implements Runnable {
    /**
     * Package-visible so the posted runnables can reach the page view.
     */
    final WeiboDetailPageView page;

    public WeiboDetailLoadRunnable (WeiboDetailPageView page) {
        this.page = page;
    }

    @Override
    public final void run () {
        try {
            ActionGroup result;
            // List type 1 uses the reposts' page counter and type 2 the comments'; any other type loads
            // nothing and keeps the previously stored result.
            switch (WeiboDetailPageView.getCurrentTab(this.page)) {
            case 1:
                // Tab 1 passes true and tab 2 false as the last argument, each with its own page
                // counter.
                WeiboDetailPageView.setDetailResult (this.page, ImageUrlBuilder.loadWeiboDetail(WeiboDetailPageView.getActivity(this.page), WeiboDetailPageView.getWeiboId(this.page),
                                                                    WeiboDetailPageView.getForwardPage(this.page), true));
                break;
            case 2:
                WeiboDetailPageView.setDetailResult (this.page, ImageUrlBuilder.loadWeiboDetail(WeiboDetailPageView.getActivity(this.page), WeiboDetailPageView.getWeiboId(this.page),
                                                                    WeiboDetailPageView.getCommentPage(this.page), false));
            }
            // The stored result is checked after the switch even when nothing was loaded, so for
            // other tabs the earlier result decides which runnable is posted.
            if (WeiboDetailPageView.getDetailResult(this.page).status.success) {
                WeiboDetailPageView.getHandler(this.page).post(new WeiboDetailRenderRunnable(this));
            }
            else {
                result = WeiboDetailPageView.getDetailResult(this.page).status;
                WeiboDetailPageView.getHandler(this.page).post(new WeiboDetailResultRunnable(this, result));
                // On failure the progress dialog is dismissed here, while on success
                // WeiboDetailRenderRunnable dismisses it.
                WeiboDetailPageView.getProgressDialog(this.page).dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is logged and the dialog dismissed; no runnable is posted.
            WeiboDetailPageView.getProgressDialog(this.page).dismiss();
        }
    }
}
