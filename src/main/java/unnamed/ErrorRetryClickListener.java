/*
 * Retry button of the load-error dialog: it shows the grid's progress dialog again and reruns the
 * grid's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.CListGridView;

final class ErrorRetryClickListener implements
		DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable errorDialog;

	ErrorRetryClickListener(LoadErrorDialogRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

	public final void onClick(DialogInterface arg0, int arg1) {
		CListGridView.getProgressDialog(errorDialog.task.view).show();
		new Thread(CListGridView.getLoadTask(errorDialog.task.view))
				.start();
	}
}
