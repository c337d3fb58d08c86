package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

/**
 * UI-thread step after a failed comment load, or one without an adapter to show it. It only
 * closes the progress dialog.
 */
final class CommentListLoadFailedUpdater
  implements Runnable
{
  private CommentListLoader loader;

  CommentListLoadFailedUpdater(CommentListLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.loader.view).dismiss();
  }
}
