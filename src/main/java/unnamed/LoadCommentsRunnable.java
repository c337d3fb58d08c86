/*
 * Fetches one page of 20 comments for the list view on the calling thread and hands the result to
 * the view. Type 222 reads from fetchCommentPage and every other type from fetchReviewPage, both
 * with the action's param and the view's current page. A refused page and any exception both end
 * in a message posted to the UI handler. A successful page records the current page and the page
 * count, sets the last-page flag and calls showComments.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

public final class LoadCommentsRunnable implements Runnable
{
	final WeShopCommentListView view;

	public LoadCommentsRunnable(WeShopCommentListView weshopcommentlistview)
	{
		view = weshopcommentlistview;
	}

	public final void run()
	{
		// Set before the fetch; the catch below clears it again.
		WeShopCommentListView.setLoading(view, true);
		try
		{
			if(WeShopCommentListView.getActionItem(view).actionType == 222)
            {
                CommentPage dCommentPage = ImageUrlBuilder.fetchCommentPage(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, WeShopCommentListView.getPage(view), 20);
                WeShopCommentListView.setCommentPage(view, dCommentPage);
            } else
            {
                WeShopCommentListView.setCommentPage(view, ImageUrlBuilder.fetchReviewPage(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, WeShopCommentListView.getPage(view), 20));
            }
            if(!WeShopCommentListView.getCommentPage(view).status.success)
                WeShopCommentListView.getUiHandler(view).post(new CommentsLoadedRunnable(this));
            
            else
            {
                WeShopCommentListView.setPage(view, WeShopCommentListView.getCommentPage(view).paging.currentPage);
                WeShopCommentListView.setPageCount(view, WeShopCommentListView.getCommentPage(view).paging.pageCount);
                // The last page is reached when the server's current page equals its page count,
                // for example page 3 of 3.
                if(WeShopCommentListView.getPage(view) == WeShopCommentListView.getPageCount(view))
                    WeShopCommentListView.getListView(view).isLastPage = true;
                else
                    WeShopCommentListView.getListView(view).isLastPage = false;
                WeShopCommentListView.showComments(view);
            }
		}catch (Exception exception){
			WeShopCommentListView.setLoading(view, false);
			WeShopCommentListView.getUiHandler(view).post(
					new LoadErrorRunnable(this, exception));
		}
	}
}
