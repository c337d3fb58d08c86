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
     * is refreshing) only when the new page reports success, else its message shows. Exceptions
     * leave the list unchanged.
     */
    public final void run()
    {
        try
        {
            // The same feed as the list's pages: comments for type 222, reviews for any other type.
            String params = WeShopCommentListView.getActionItem(view).actionParam;
            CommentPage pg = WeShopCommentListView.getActionItem(view).actionType == 222 ? ImageUrlBuilder.fetchCommentPage(WeShopCommentListView.getActivity(view), params, 1, 20)
                    : ImageUrlBuilder.fetchReviewPage(WeShopCommentListView.getActivity(view), params, 1, 20);
            if(pg.status.success)
            {
                WeShopCommentListView.setCommentPage(view, pg);
                WeShopCommentListView.showComments(view);
            }
            else
                // A refused page ends the refresh with the server's message, as a refused load does.
                WeShopCommentListView.getUiHandler(view).post(new Runnable() {
                    public void run() {
                        WeShopCommentListView.showMessage(view, WeShopCommentListView.getActivity(view), pg.status.message);
                    }
                });
        }catch (Exception ee){
        	ee.printStackTrace();
        }
    }
}
