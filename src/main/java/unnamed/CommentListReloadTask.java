/*
 * Does the same as CommentListRefreshTask: running it only calls
 * WeShopCommentListView.startLoading on the stored view.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

public final class CommentListReloadTask
  implements Runnable
{
  private WeShopCommentListView view;

  public CommentListReloadTask(WeShopCommentListView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.startLoading(this.view);
  }
}
