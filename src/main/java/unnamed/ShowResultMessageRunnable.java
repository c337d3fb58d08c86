/*
 * Shows the status message of a failed comment send in the evaluation view.
 * SubmitEvaluationRunnable posts it to the UI handler in comment mode, and the view is reached
 * through the task's listener.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopEvaluationView;

/**
 * 显示结果提示任务
 * 
 * 
 */
final class ShowResultMessageRunnable implements Runnable {
	private CommentHolder result;
	private SubmitEvaluationRunnable task;

	/**
	 * 构造方法
	 * 
	 * @param task 评论发送任务
	 * @param result 评论发送结果对象
	 */
	ShowResultMessageRunnable(SubmitEvaluationRunnable task, CommentHolder result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// 提示发送出错信息
		WeShopEvaluationView.showMessage(
				this.task.listener.view, 
				WeShopEvaluationView.getActivity(this.task.listener.view), 
				this.result.status.message
		);
	}
}
