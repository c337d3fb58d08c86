/*
 * Prepares the list view's comment input for a reply to one comment. It restyles and focuses the
 * input, fills it with an "@name:" prefix, puts the cursor after that prefix and shows the soft
 * keyboard. It then stores the reply's user and comment ids on the list view, read from the
 * adapter's list at the saved position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {

	private CommentAdapter adapter;
	private Comment comment;
	private int position;

	ReplyClickListener(CommentAdapter adapter, Comment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	public final void onClick(View view) {

		WeShopCommentListView.getCommentInput(this.adapter.listView)
				.setBackgroundResource(R.drawable.data_edittext);
		WeShopCommentListView.getCommentInput(adapter.listView).requestFocus();
		WeShopCommentListView.setReplyPrefix(adapter.listView,
				(new StringBuilder("@")).append(comment.name).append(":")
						.toString());
		WeShopCommentListView.getCommentInput(adapter.listView).setText(
				WeShopCommentListView.getReplyPrefix(adapter.listView));
		// The prefix is the name plus two characters, "@" and ":", so for the name "Ann" the
		// cursor lands at offset 5, right after "@Ann:".
		WeShopCommentListView.getCommentInput(adapter.listView).setSelection(
				comment.name.length() + 2);
		((InputMethodManager) WeShopCommentListView
				.getCommentInput(adapter.listView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(
						WeShopCommentListView.getCommentInput(adapter.listView), 0);
		WeShopCommentListView.setReplyUserId(adapter.listView,
				((Comment) adapter.comments.get(position)).parentId);
		WeShopCommentListView.setReplyCommentId(adapter.listView,
				((Comment) adapter.comments.get(position)).id);

	}

}
