/*
 * Body of the thread the confirm dialog starts. It calls ImageUrlBuilder.deleteComment with the
 * comment's id and posts the follow-up to the list view's UI handler, because only the UI thread
 * may touch the views.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

/**
 * Deletes the comment on the server. A refusal posts the server's message, and success posts the
 * fade-out. Exceptions are only logged.
 */
final class CommentDeleteRunnable implements Runnable {

	final CommentDeleteConfirmListener parent;

	CommentDeleteRunnable(CommentDeleteConfirmListener listener) {
		parent = listener;
	}

	public final void run() {
		try {
			
			ActionGroup actiongroup = ImageUrlBuilder.deleteComment(parent.adapter.activity, parent.comment.id);
			// The returned ActionGroup's success flag picks which runnable is posted. Both reach
			// back through this object's parent.
			if (!actiongroup.success) {
				WeShopCommentListView.getUiHandler(parent.adapter.listView)
						.post(new CommentDeleteRefusedRunnable(this, actiongroup));
			} else {

				WeShopCommentListView.getUiHandler(parent.adapter.listView).post(
						new CommentFadeOutRunnable(this));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
