package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

/**
 * Shows the server's message when the delete request was refused.
 */
final class ApproveResultRunnable implements Runnable {

	private ApproveCommentRunnable parent;
	private ActionGroup result;

	ApproveResultRunnable(ApproveCommentRunnable approvecommentrunnable,
			ActionGroup actiongroup) {
		parent = approvecommentrunnable;
		result = actiongroup;
	}

	public final void run() {

		WeShopCommentListView.showMessage(parent.parent.adapter.listView,
				parent.parent.adapter.activity, result.message);
	}

}
