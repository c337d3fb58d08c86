/*
 * Applies a successful approval on the UI thread. It closes the progress dialog, adds one to the
 * comment's likeCount, and rewrites that row's likeText as label, space and new count, so 4
 * becomes "<label> 5". Finally it shows the server's message as a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class ReportSuccessRunnable implements Runnable {

	private ReportRequestRunnable parent;
	private ActionGroup result;

	ReportSuccessRunnable(ReportRequestRunnable reportrequestrunnable,
			ActionGroup actiongroup) {
		parent = reportrequestrunnable;
		result = actiongroup;
	}

	public final void run() {

		WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView)
				.dismiss();
		parent.parent.comment.likeCount++;
		parent.parent.holder.likeText
				.setText((parent.parent.adapter.activity.getResources()
						.getString(R.string.like_label)) + " "
						+ parent.parent.comment.likeCount);
		Toast.makeText(parent.parent.adapter.listView.getContext(),
				result.message, Toast.LENGTH_SHORT).show();

	}

}
