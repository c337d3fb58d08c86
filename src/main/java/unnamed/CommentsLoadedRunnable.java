/*
 * Shows the status message of the current comment page on the list view. LoadCommentsRunnable
 * posts it to the UI handler when a fetched page reports no success.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class CommentsLoadedRunnable implements Runnable
{
    private LoadCommentsRunnable task;

    CommentsLoadedRunnable(LoadCommentsRunnable loadcommentsrunnable)
    {
        task = loadcommentsrunnable;
    }

    public final void run()
    {
        WeShopCommentListView.showMessage(task.view, WeShopCommentListView.getActivity(task.view), WeShopCommentListView.getCommentPage(task.view).status.message);
    }
}
