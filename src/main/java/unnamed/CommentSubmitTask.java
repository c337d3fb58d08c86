/*
 * Sends the text in the comment box, then posts a success or failure updater to the view's UI
 * handler.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

public final class CommentSubmitTask
  implements Runnable
{
  final WeShopCommentListView view;

  public CommentSubmitTask(WeShopCommentListView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      // actionParam needs at least three key=value parts separated by "&". For "a=1&b=42&c=7",
      // firstId is 42 and secondId is 7.
      String[] params = WeShopCommentListView.getActionItem(this.view).actionParam.split("&");
      long firstId = Long.parseLong(params[1].split("=")[1]);
      long secondId = Long.parseLong(params[2].split("=")[1]);
      // Drop the reply target once its prefix is no longer in the input
      if ((WeShopCommentListView.getReplyPrefix(this.view) == null) || (WeShopCommentListView.getCommentInput(this.view).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.view)) == -1))
      {
        WeShopCommentListView.setReplyCommentId(this.view, 0L);
        WeShopCommentListView.setReplyUserId(this.view, 0L);
      }
      // firstId and secondId go in as the second and sixth arguments. The reply ids are zero
      // unless the reply prefix is still in the text.
      CommentHolder result = ImageUrlBuilder.sendComment(WeShopCommentListView.getActivity(this.view), firstId, WeShopCommentListView.getCommentInput(this.view).getText().toString(), WeShopCommentListView.getReplyCommentId(this.view), WeShopCommentListView.getReplyUserId(this.view), secondId, "", "");
      if (result.status.success)
        WeShopCommentListView.getUiHandler(this.view).post(new CommentSubmitSucceededUpdater(this, result));
      else
        WeShopCommentListView.getUiHandler(this.view).post(new CommentSubmitFailedUpdater(this, result));
    }
    catch (Exception exception)
    {
      // Any exception, such as a short actionParam or a non-numeric id, only prints its trace, and
      // no updater is posted.
      exception.printStackTrace();
    }
  }
}
