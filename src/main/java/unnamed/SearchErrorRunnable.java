/*
 * Run through the shop home view's UI handler when the search request throws: it only dismisses
 * the progress dialog and shows no message.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

final class SearchErrorRunnable implements Runnable {
    private SearchItemsTask task;

    SearchErrorRunnable (SearchItemsTask task) {
        this.task = task;
    }

    @Override
    public final void run () {
        WeShopShopHomeView.getProgressDialog(this.task.owner).dismiss();
    }
}
