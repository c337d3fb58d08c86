package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

public final class RefreshCommentsRunnable implements Runnable
{
    private WeShopCommentListView view;

    public RefreshCommentsRunnable(WeShopCommentListView weshopcommentlistview)
    {
        view = weshopcommentlistview;
    }

    /**
     * Reloads page 1 with 20 comments. The old comments are replaced (on the UI thread, as the list
     * is refreshing) only when the stored page reports success. Exceptions leave the list unchanged.
     */
    public final void run()
    {
        try
        {
            // The same feed as the list's pages: comments for type 222, reviews for any other type.
            String params = WeShopCommentListView.getActionItem(view).actionParam;
            CommentPage pg = WeShopCommentListView.getActionItem(view).actionType == 222 ? ImageUrlBuilder.fetchCommentPage(WeShopCommentListView.getActivity(view), params, 1, 20)
                    : ImageUrlBuilder.fetchReviewPage(WeShopCommentListView.getActivity(view), params, 1, 20);
            if(WeShopCommentListView.getCommentPage(view).status.success)
            {
                WeShopCommentListView.setCommentPage(view, pg);
                WeShopCommentListView.showComments(view);
            }
        }catch (Exception ee){
        	ee.printStackTrace();
        }
    }
}
