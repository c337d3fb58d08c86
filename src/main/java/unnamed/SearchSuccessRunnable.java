/*
 * Applies a successful search on the handler's thread. It dismisses the progress dialog, then
 * either creates, stores and attaches a ShopHomeAdapter over the display items on the first
 * result, or gives the new display items to the existing adapter and refreshes it.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

final class SearchSuccessRunnable implements Runnable {
    private SearchItemsTask task;

    SearchSuccessRunnable (SearchItemsTask task) {
        this.task = task;
    }

    @Override
    public final void run () {
        WeShopShopHomeView.getProgressDialog(this.task.owner).dismiss();
        // No adapter yet, so one is built over the display items, stored on the view, and set on
        // the list.
        if (WeShopShopHomeView.getListAdapter(this.task.owner) == null) {
            WeShopShopHomeView.setListAdapter(this.task.owner,
                                 new ShopHomeAdapter(this.task.owner,
                                                     WeShopShopHomeView.getActivity(this.task.owner),
                                                     WeShopShopHomeView.getDisplayItems(this.task.owner)));
            WeShopShopHomeView.getListView(this.task.owner).setAdapter(WeShopShopHomeView.getListAdapter(this.task.owner));
        }
        else {
            WeShopShopHomeView.getListAdapter(this.task.owner).setItems(WeShopShopHomeView.getDisplayItems(this.task.owner));
            WeShopShopHomeView.getListAdapter(this.task.owner).notifyDataSetChanged();
            // The pending reset, set when a search is submitted from the keyboard, is cleared only
            // in this existing-adapter branch; the first-adapter branch leaves it as is.
            if (WeShopShopHomeView.isResetPending(this.task.owner)) {
                WeShopShopHomeView.setResetPending(this.task.owner, false);
            }
        }
    }
}
