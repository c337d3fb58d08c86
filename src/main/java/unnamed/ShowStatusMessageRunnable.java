/*
 * Shows the status message of a failed order-finish request in the evaluation view.
 * SubmitEvaluationRunnable posts it to the UI handler when the action is not in comment mode.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopEvaluationView;

/**
 * 显示状态提示任务
 * 
 * 
 */
final class ShowStatusMessageRunnable implements Runnable {
	private ActionGroup result;
	private SubmitEvaluationRunnable task;

	/**
	 * 构造方法
	 * 
	 * @param task 评论发送任务
	 * @param result 状态结果对象
	 */
	ShowStatusMessageRunnable(SubmitEvaluationRunnable task, ActionGroup result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// 提示发送出错信息
		WeShopEvaluationView.showMessage(
				this.task.listener.view, 
				WeShopEvaluationView.getActivity(this.task.listener.view), 
				this.result.message
		);
	}
}
