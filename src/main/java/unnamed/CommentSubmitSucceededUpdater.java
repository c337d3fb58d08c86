/*
 * CommentSubmitTask posts this to the UI handler after a comment is accepted. It hides the
 * keyboard and empties and unfocuses the input, setting the idle background. It then adds the
 * returned comment to the view's list and refreshes the adapter.
 */
package unnamed;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class CommentSubmitSucceededUpdater
  implements Runnable
{
  private CommentSubmitTask task;
  private CommentHolder result;

  CommentSubmitSucceededUpdater(CommentSubmitTask task, CommentHolder result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getInputManager(this.task.view).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.task.view).getWindowToken(), 0);
    WeShopCommentListView.getCommentInput(this.task.view).setText("");
    WeShopCommentListView.getCommentInput(this.task.view).setBackgroundResource(R.drawable.comment_input_idle);
    WeShopCommentListView.getCommentInput(this.task.view).clearFocus();
    // Index 0 puts the new comment at the top of the list.
    WeShopCommentListView.getComments(this.task.view).add(0, this.result.comment);
    WeShopCommentListView.getCommentAdapter(this.task.view).notifyDataSetChanged();
  }
}
