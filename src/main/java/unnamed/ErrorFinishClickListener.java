/*
 * Finish button of the load-error dialog: it closes the activity that hosts the grid, which it
 * reaches through the failed load task's view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.CListGridView;

final class ErrorFinishClickListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable errorDialog;

	ErrorFinishClickListener(LoadErrorDialogRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

	public final void onClick(DialogInterface arg0, int arg1) {
		CListGridView.getActivity(errorDialog.task.view).finish();
	}
}
