/*
 * Posted to the UI handler when sending the evaluation throws. It shows the exception's message in
 * the evaluation view, which it reaches through the sending task's listener.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopEvaluationView;

/**
 * 显示错误提示任务
 * 
 * 
 */
final class ShowErrorMessageRunnable implements Runnable {
	private Exception error;
	private SubmitEvaluationRunnable task;

	/**
	 * 构造方法
	 * 
	 * @param task 评论发送任务
	 * @param error 发生的异常
	 */
	ShowErrorMessageRunnable(SubmitEvaluationRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// 提示发送出错信息
		WeShopEvaluationView.showMessage(
				this.task.listener.view, 
				WeShopEvaluationView.getActivity(this.task.listener.view), 
				this.error.getMessage()
		);
	}
}
