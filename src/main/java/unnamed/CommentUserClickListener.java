/*
 * Turns a tap on a commenter's avatar into an action item of type 200009 and dispatches it from
 * the detail view's activity.
 */
package unnamed;

import android.view.View;

final class CommentUserClickListener implements View.OnClickListener {
    private ShopCommentAdapter adapter;

    private Comment comment;

    CommentUserClickListener(ShopCommentAdapter shopCommentAdapter, Comment comment) {
        this.adapter = shopCommentAdapter;
        this.comment = comment;
    }

    // Opens the commenter's home page.
    @Override
    public final void onClick(View v) {
        // A user id of 0 or below does nothing; id 42 gives the parameter "&hpUid=42".
        if (this.comment.userId > 0) {
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200009;
            actionItem.actionParam = "&hpUid=" + this.comment.userId;
            ActionDispatcher.dispatch(this.adapter.detailView.getActivity(this.adapter.detailView), actionItem, null);
        }
    }
}
