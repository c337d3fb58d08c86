/*
 * Appends a freshly loaded page of replies to the current tab's adapter on the handler's thread:
 * reposts for tab 1, comments for tab 2. It removes the adapter's last row and appends each new
 * item. If the result has a next page, it adds a retry-text footer and advances that tab's page
 * counter. It then refreshes the adapter and resizes the list to fit its children. The progress
 * dialog is dismissed whatever the tab or outcome.
 */
package unnamed;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeiboDetailPageView;

final class WeiboDetailRenderRunnable implements Runnable {
    private WeiboDetailLoadRunnable loader;

    WeiboDetailRenderRunnable (WeiboDetailLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public final void run () {
        switch (WeiboDetailPageView.getCurrentTab(this.loader.page)) {
        case 1:
            // An empty page changes nothing, so the list keeps its current last row.
            if (WeiboDetailPageView.getDetailResult(this.loader.page).detail.replies.items.size() > 0) {
                try {
                    // The last row, where each earlier load here left its footer, is removed first
                    // so the new footer lands after the new items. For example, 10 items plus a
                    // footer, followed by 10 new items, become 20 items and then a footer if more
                    // remain.
                    WeiboDetailPageView.getForwardAdapter(this.loader.page).items.remove(WeiboDetailPageView.getForwardAdapter(this.loader.page).getCount() - 1);
                    for (DetailItem localDetailItem : WeiboDetailPageView.getDetailResult(this.loader.page).detail.replies.items) {
                        WeiboDetailPageView.getForwardAdapter(this.loader.page).items.add(localDetailItem);
                    }
                    // A non-null next page means more replies exist, so a footer row is added and
                    // the counter moves to the current page plus one; after page 2, the next
                    // request asks for page 3.
                    if (WeiboDetailPageView.getDetailResult(this.loader.page).detail.replies.nextPage != null) {
                        WeiboDetailPageView.getForwardAdapter(this.loader.page).items.add(new FooterItem(WeiboDetailPageView.getActivity(this.loader.page).getString(R.string.weibo_base_page_retry_default)));
                        WeiboDetailPageView.setForwardPage(this.loader.page, WeiboDetailPageView.getDetailResult(this.loader.page).paging.currentPage + 1);
                    }
                    WeiboDetailPageView.getForwardAdapter(this.loader.page).notifyDataSetChanged();
                    // The list's height is recomputed from its children because its row count
                    // changed.
                    this.loader.page.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.page));
                }
                catch (Exception e) {
                    // Errors while updating the list are only logged, and the dialog is still
                    // dismissed below.
                    e.printStackTrace();
                }
            }
            break;
        case 2:
            // Same steps as tab 1, using the comment adapter and the comment page counter.
            if (WeiboDetailPageView.getDetailResult(this.loader.page).detail.replies.items.size() > 0) {
                try {
                    WeiboDetailPageView.getCommentAdapter(this.loader.page).items.remove(WeiboDetailPageView.getCommentAdapter(this.loader.page).getCount() - 1);
                    for (DetailItem localDetailItem : WeiboDetailPageView.getDetailResult(this.loader.page).detail.replies.items) {
                        WeiboDetailPageView.getCommentAdapter(this.loader.page).items.add(localDetailItem);
                    }
                    if (WeiboDetailPageView.getDetailResult(this.loader.page).detail.replies.nextPage != null) {
                        WeiboDetailPageView.getCommentAdapter(this.loader.page).items.add(new FooterItem(WeiboDetailPageView.getActivity(this.loader.page).getString(R.string.weibo_base_page_retry_default)));
                        WeiboDetailPageView.setCommentPage(this.loader.page, WeiboDetailPageView.getDetailResult(this.loader.page).paging.currentPage + 1);
                    }
                    WeiboDetailPageView.getCommentAdapter(this.loader.page).notifyDataSetChanged();
                    this.loader.page.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.page));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
        // Runs for every tab, including tabs with no branch above.
        WeiboDetailPageView.getProgressDialog(this.loader.page).dismiss();
    }
}
