/*
 * Restores an evaluation picture after a failed upload, on the UI thread. Progress goes back to 0
 * and the delete flag to 1, so after the redraw the cell shows a 0 percent overlay with its delete
 * button.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopEvaluationView;

final class UploadResetRunnable implements Runnable {
	private PicUploadTask task;

	UploadResetRunnable(PicUploadTask paramPicUploadTask) {
		this.task = paramPicUploadTask;
	}

	@Override
    public final void run() {
		WeShopEvaluationView.getAdapter(this.task.evaluationView).getEvaluationItem(
				this.task.position).progress = 0;
		WeShopEvaluationView.getAdapter(this.task.evaluationView).getEvaluationItem(
				this.task.position).deleteFlag = 1;
		WeShopEvaluationView.getAdapter(this.task.evaluationView).notifyDataSetChanged();
	}
}
