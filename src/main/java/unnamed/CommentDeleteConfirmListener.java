/*
 * Asks the user to confirm before a comment is deleted. On confirm, a new thread runs
 * CommentDeleteRunnable, which reaches the adapter, comment and position through this listener.
 * Cancel hands the dialog to DismissDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client3767383.R;

/** A comment's delete text asks first, then deletes the comment on the server. */
final class CommentDeleteConfirmListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final Comment comment;
    /**
     * The comment's index in the adapter. The fade-out later uses it to find the row's view.
     */
    final int position;

    CommentDeleteConfirmListener(CommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.activity).setMessage(R.string.comment_delete_confirm)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The click arrives on the UI thread, so the delete request runs on its
                        // own thread instead.
                        new Thread(new CommentDeleteRunnable(CommentDeleteConfirmListener.this)).start();
                    }
                }).setNegativeButton(R.string.btn_cancel, new DismissDialogListener(adapter.listView)).show();
    }
}
