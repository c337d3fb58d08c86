/*
 * CommentSubmitTask posts this to the UI handler when a comment is refused. It shows the result's
 * status message through WeShopCommentListView.showMessage.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class CommentSubmitFailedUpdater
  implements Runnable
{
  private CommentSubmitTask task;
  private CommentHolder result;

  CommentSubmitFailedUpdater(CommentSubmitTask task, CommentHolder result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showMessage(this.task.view, WeShopCommentListView.getActivity(this.task.view), this.result.status.message);
  }
}
