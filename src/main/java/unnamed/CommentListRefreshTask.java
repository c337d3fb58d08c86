/*
 * Runnable whose only step is calling WeShopCommentListView.startLoading on the stored view, on
 * whatever thread runs it.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

public final class CommentListRefreshTask
  implements Runnable
{
  private WeShopCommentListView view;

  public CommentListRefreshTask(WeShopCommentListView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.startLoading(this.view);
  }
}
