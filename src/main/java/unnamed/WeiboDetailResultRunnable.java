/*
 * Run through the handler when a detail load reports failure; it passes the failed status and the
 * page's activity to the page view's showStatus.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

final class WeiboDetailResultRunnable implements Runnable {
    private ActionGroup result;
    private WeiboDetailLoadRunnable loader;

    WeiboDetailResultRunnable (WeiboDetailLoadRunnable loader, ActionGroup result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run () {
        this.loader.page.showStatus(WeiboDetailPageView.getActivity(this.loader.page), this.result);
    }
}
