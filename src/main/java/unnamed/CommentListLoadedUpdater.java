/*
 * Runs on the UI handler after a comment load that returned results. It closes the progress
 * dialog, sets the filter button's image for the filter state and refreshes the comment adapter.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class CommentListLoadedUpdater
  implements Runnable
{
  private CommentListLoader loader;

  CommentListLoadedUpdater(CommentListLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.loader.view).dismiss();
    // The loader has already toggled this flag, so the image matches the filter that was just
    // loaded.
    if (WeShopCommentListView.isSelfOnly(this.loader.view))
      WeShopCommentListView.getFilterButton(this.loader.view).setImageDrawable(WeShopCommentListView.getActivity(this.loader.view).getResources().getDrawable(2130837684));
    else
      WeShopCommentListView.getFilterButton(this.loader.view).setImageDrawable(WeShopCommentListView.getActivity(this.loader.view).getResources().getDrawable(2130837683));
    WeShopCommentListView.getCommentAdapter(this.loader.view).notifyDataSetChanged();
  }
}
