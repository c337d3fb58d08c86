/*
 * Shows the message of an exception caught while loading comments; LoadCommentsRunnable posts it
 * from its catch block. Exception.getMessage may return null.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class LoadErrorRunnable implements Runnable
{
    private LoadCommentsRunnable task;
    private Exception error;

    LoadErrorRunnable(LoadCommentsRunnable loadcommentsrunnable, Exception exception)
    {
        task = loadcommentsrunnable;
        error = exception;
    }

    public final void run()
    {
        WeShopCommentListView.showMessage(task.view, WeShopCommentListView.getActivity(task.view), error.getMessage());
    }
}
