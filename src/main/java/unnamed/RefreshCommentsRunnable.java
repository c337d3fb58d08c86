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
     * Reloads page 1 with 20 comments. The old comments are cleared and replaced only when the
     * stored page reports success. Exceptions leave the list unchanged.
     */
    public final void run()
    {
        try
        {
            CommentPage pg = ImageUrlBuilder.fetchCommentPage(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, 1, 20);
            if(WeShopCommentListView.getCommentPage(view).status.success)
            {
                WeShopCommentListView.getComments(view).clear();
                WeShopCommentListView.setCommentPage(view, pg);
                WeShopCommentListView.showComments(view);
            }
        }catch (Exception ee){
        	ee.printStackTrace();
        }
    }
}
