/*
 * Prepares the detail view's comment input for a reply to the tapped comment: it highlights and
 * focuses the input, fills it with an "@name:" prefix, opens the soft keyboard, and stores the ids
 * the reply will point to on the detail view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3767383.R;

final class CommentReplyListener implements View.OnClickListener {
    private ShopCommentAdapter adapter;

    private Comment comment;

    private int position;

    CommentReplyListener(ShopCommentAdapter shopCommentAdapter, Comment comment, int position) {
        this.adapter = shopCommentAdapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.detailView.getCommentInput(this.adapter.detailView).setBackgroundResource(R.drawable.data_edittext);
        this.adapter.detailView.getCommentInput(this.adapter.detailView).requestFocus();
        // The prefix is also stored on the detail view, not just written into the input.
        this.adapter.detailView.setReplyPrefix(this.adapter.detailView, ("@" + this.comment.name) + ":");
        // For a name "Ann" the text is "@Ann:", five characters, which is the offset the next line
        // selects.
        this.adapter.detailView.getCommentInput(this.adapter.detailView).setText(this.adapter.detailView.getReplyPrefix(this.adapter.detailView));
        // Places the cursor after the "@name:" prefix.
        this.adapter.detailView.getCommentInput(this.adapter.detailView).setSelection(this.comment.name.length() + 2);
        ((InputMethodManager) this.adapter.detailView.getCommentInput(this.adapter.detailView).getContext().getSystemService( "input_method")).showSoftInput(this.adapter.detailView.getCommentInput(this.adapter.detailView), 0);
        // Both ids are read from the adapter's list at the stored position, not from the captured
        // comment.
        this.adapter.detailView.setReplyTargetId(this.adapter.detailView, ((Comment) this.adapter.comments.get(this.position)).parentId);
        this.adapter.detailView.setReplyCommentId(this.adapter.detailView, ((Comment) this.adapter.comments.get(this.position)).id);
    }
}
