/*
 * Fetches one page of shop items for the shop home view: it builds the search URL from the view's
 * action parameter, the category, tag and keywords, and the current page, then requests it. On
 * success it adds the items to the view's full list, rebuilds the display items, stores paging and
 * sets the list's last-page flag. It then posts SearchSuccessRunnable to the view's UI handler. A
 * failure status posts SearchFailureRunnable instead, and any exception posts SearchErrorRunnable.
 * All three dismiss the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsTask implements Runnable {
    final WeShopShopHomeView owner;

    /**
     * Search filters fixed at construction and written into the URL on each run.
     */
    private long categoryId;
    private String tag;
    private String keywords;

    public SearchItemsTask(final WeShopShopHomeView owner, final long categoryId,
                          final String tag, final String keywords) {
        this.owner = owner;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keywords = keywords;
    }

    @Override
    public final void run () {
        try {
            BaseActivity localctx = WeShopShopHomeView.getActivity(this.owner);
            // The action item's parameter string goes in raw right after the '?', so it supplies
            // the leading query parameters.
            String url = WeShopShopHomeView.getActionItem(this.owner).actionParam;
            long localCatId = this.categoryId;
            String localTag = this.tag;
            String localKeywords = this.keywords;
            int localCurrentPage = WeShopShopHomeView.getCurrentPage(this.owner);
            // Only the keywords are URL-encoded, so for example "red shoes" is sent as red+shoes.
            // The category id and tag are inserted as given, and the page size is always 20.
            String searchItemsUrl = (UrlBuilder.getBaseUrl(localctx, "") + "/weshop/shop/WsSearchItems." + UrlBuilder.extension + "?" +
			             url + "&cid=" + localCatId + "&tag=" +
                                     localTag + "&keywords=" +
                                     URLEncoder.encode(localKeywords) + "&CurrentPage=" + localCurrentPage + "&PageSize=20" + UrlBuilder.getCommonParams(localctx));
            // The reply from HttpClient is parsed into a status, a list of items and paging data,
            // and those are read below.
            SearchResponse res = new SearchResponse(HttpClient.request (localctx, searchItemsUrl, 0, true, false));

            if (res.status.success) {
                // New items are always appended to the view's full list, whether or not a full
                // refresh is pending.
                WeShopShopHomeView.getItems(this.owner).addAll(res.items);
                // On a full refresh the display list is rebuilt from every item accumulated so
                // far. Otherwise it holds only this page's items, which SearchSuccessRunnable then
                // hands to the adapter.
                if (WeShopShopHomeView.isRefreshAll(this.owner)) {
                    WeShopShopHomeView.setDisplayItems(this.owner, WeShopShopHomeView.toDisplayItems(this.owner, WeShopShopHomeView.getItems(this.owner)));
                    WeShopShopHomeView.setRefreshAll(this.owner, false);
                }
                else {
                    WeShopShopHomeView.setDisplayItems(this.owner, WeShopShopHomeView.toDisplayItems(this.owner, res.items));
                }
                WeShopShopHomeView.setCurrentPage(this.owner, res.paging.currentPage);
                WeShopShopHomeView.setPageCount(this.owner, res.paging.pageCount);
                // Reaching the server's page count marks the list as on its last page. For
                // example, currentPage 3 with pageCount 3 sets the flag true, and 2 with 3 sets it
                // false.
                if (WeShopShopHomeView.getCurrentPage(this.owner) == WeShopShopHomeView.getPageCount(this.owner)) {
                    WeShopShopHomeView.getListView(this.owner).isLastPage = true;
                }
                else {
                    WeShopShopHomeView.getListView(this.owner).isLastPage = false;
                }
                // The refresh flag is cleared here again, so it ends up off after any successful
                // page, whichever branch ran above.
                WeShopShopHomeView.setRefreshAll(this.owner, false);
                // Adapter and dialog work is posted to the view's UI handler rather than done on
                // the thread running this task.
                WeShopShopHomeView.getUiHandler(this.owner).post(new SearchSuccessRunnable(this));
            }
            else {
                WeShopShopHomeView.getUiHandler(this.owner).post(new SearchFailureRunnable(this, res));
            }
        }
        catch (Exception e) {
            // An exception from URL building, the request or parsing only leads to the progress
            // dialog being dismissed; no message is shown.
            WeShopShopHomeView.getUiHandler(this.owner).post(new SearchErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
