/*
 * Closes the progress dialog after the approval request threw. ReportRequestRunnable posts it to
 * the UI handler, and no message is shown.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class ReportErrorRunnable implements Runnable {

	private ReportRequestRunnable parent;

	ReportErrorRunnable(ReportRequestRunnable reportrequestrunnable) {
		parent = reportrequestrunnable;
	}

	public final void run() {

		WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView)
				.dismiss();

	}

}
