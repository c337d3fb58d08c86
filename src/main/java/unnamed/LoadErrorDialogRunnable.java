/*
 * Posted to the grid's handler when a load throws. It shows the exception message with retry and
 * finish buttons, and both button listeners reach the grid through this runnable's task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.CListGridView;

final class LoadErrorDialogRunnable implements Runnable {
	final GridLoadTask task;
	private Exception exception;

	LoadErrorDialogRunnable(GridLoadTask task, Exception ex) {
		this.task = task;
		exception = ex;
	}

	public final void run() {
		// Any failure to show the dialog is dropped.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(task.view))
					.setIcon(R.drawable.icon)
					.setTitle(R.string.service_not_avaliable_title)
					.setMessage(exception.getMessage())
					.setPositiveButton(R.string.service_retry,
							new ErrorRetryClickListener(this))
					.setNegativeButton(R.string.service_finish,
							new ErrorFinishClickListener(this)).show();
		} catch (Exception e) {

		}
	}
}
