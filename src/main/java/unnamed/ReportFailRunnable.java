/*
 * Runs on the UI handler when the approval request returned a status without success. It closes
 * the progress dialog and shows the status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class ReportFailRunnable implements Runnable {

	private ReportRequestRunnable parent;
	private ActionGroup result;

	ReportFailRunnable(ReportRequestRunnable reportrequestrunnable,
			ActionGroup actiongroup) {
		parent = reportrequestrunnable;
		result = actiongroup;
	}

	public final void run() {

		WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView)
				.dismiss();
		Toast.makeText(parent.parent.adapter.listView.getContext(),
				result.message, Toast.LENGTH_SHORT).show();

	}

}
