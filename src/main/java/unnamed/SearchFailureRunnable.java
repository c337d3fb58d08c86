/*
 * Run through the UI handler when the search response reports failure: it dismisses the progress
 * dialog, shows the response's status message, and sets a null adapter on the list if the view
 * holds no adapter yet.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

final class SearchFailureRunnable implements Runnable {
    private SearchItemsTask task;
    private SearchResponse response;

    SearchFailureRunnable (SearchItemsTask task, SearchResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run () {
        WeShopShopHomeView.getProgressDialog(this.task.owner).dismiss();
        WeShopShopHomeView.showError(this.task.owner, WeShopShopHomeView.getActivity(this.task.owner), this.response.status.message);
        if (WeShopShopHomeView.getListAdapter(this.task.owner) == null) {
            WeShopShopHomeView.getListView(this.task.owner).setAdapter(null);
        }
    }
}
