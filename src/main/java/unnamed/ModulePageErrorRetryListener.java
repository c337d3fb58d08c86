/*
 * Handles the retry button of the module page load error dialog. It shows the page's progress
 * dialog, then runs the page's load task again on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
	private ModulePageLoadErrorDialog errorDialog;
	/**
	 * 生成模块页面错误重复加载监听器对象
	 * @param errorDialog 模块页面加载异常处理器
	 */
	ModulePageErrorRetryListener(ModulePageLoadErrorDialog errorDialog) {
	    this.errorDialog=errorDialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		// 显示进度等待框
		ModulePageView.getProgressDialog(errorDialog.loadTask.view).show();
		// 重新开始加载模块页面
		new Thread(ModulePageView.getLoadTask(errorDialog.loadTask.view)).start();
	}
}
