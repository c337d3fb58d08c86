/*
 * Deletes a shop comment with no prompt. The click starts a thread running CommentRemoveTask,
 * which reads the adapter, comment and position kept here.
 */
package unnamed;

import android.view.View;

/** A comment row's delete text: deletes the comment off the UI thread. */
final class CommentDeleteListener implements View.OnClickListener {
    final ShopCommentAdapter adapter;
    final Comment comment;
    final int position;

    CommentDeleteListener(ShopCommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new Thread(new CommentRemoveTask(this)).start();
    }
}
