/*
 * Runs on the UI thread after a comment send succeeds. It shows a success toast, sets result code
 * 222 on the evaluation screen and finishes it, which hands that code to a screen that started it
 * for a result.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopEvaluationView;

/**
 * 评论发送成功运行线程
 * 
 * 
 */
final class SubmitSuccessRunnable implements Runnable {
	private SubmitEvaluationRunnable task;
	
	/**
	 * 构造方法
	 * 
	 * @param task 评论发送任务类
	 */
	SubmitSuccessRunnable(SubmitEvaluationRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// 提示
		Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.view), R.string.prompt_operation_success, Toast.LENGTH_SHORT).show();
		
		// 返回到调用Activity
		WeShopEvaluationView.getActivity(this.task.listener.view).setResult(222);
		WeShopEvaluationView.getActivity(this.task.listener.view).finish();
	}
}
