/*
 * Posted to the list view's UI handler after a refused delete. It reaches the list and activity
 * through the delete runnable and its confirm listener.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

/**
 * Shows the server's message when the delete request was refused.
 */
final class CommentDeleteRefusedRunnable implements Runnable {

	private CommentDeleteRunnable parent;
	private ActionGroup result;

	CommentDeleteRefusedRunnable(CommentDeleteRunnable deleteRunnable,
			ActionGroup actiongroup) {
		parent = deleteRunnable;
		result = actiongroup;
	}

	public final void run() {

		WeShopCommentListView.showMessage(parent.parent.adapter.listView,
				parent.parent.adapter.activity, result.message);
	}

}
