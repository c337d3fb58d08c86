/*
 * On click, opens a user page only when the comment's userId is positive and the list's action
 * type is not 222. It then dispatches an ActionItem of type 200009 with the param "&hpUid=" plus
 * the id, for example "&hpUid=15". Otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class UserProfileClickListener implements View.OnClickListener {

	private CommentAdapter adapter;
	private Comment comment;

	UserProfileClickListener(CommentAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	public final void onClick(View view) {
		if (comment.userId > 0L
				&& WeShopCommentListView.getActionItem(adapter.listView).actionType != 222) {
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 200009;
			actionItem.actionParam = ((new StringBuilder()).append("&hpUid=")
					.append(comment.userId).toString());
			ActionDispatcher.dispatch(adapter.activity, actionItem, null);
		}
	}

}
