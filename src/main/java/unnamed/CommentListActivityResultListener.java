/*
 * Reacts to a returning activity. Only result code 222 calls refreshAfterResult on the comment
 * list view; requestCode and data are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

public final class CommentListActivityResultListener
  implements ActivityResultListener
{
  private WeShopCommentListView view;

  public CommentListActivityResultListener(WeShopCommentListView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 222)
      WeShopCommentListView.refreshAfterResult(this.view);
  }
}
