/*
 * Handles the exit button of the module page load error dialog by finishing the activity that
 * hosts the failed page, which it reaches through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.ModulePageView;

final class ModulePageErrorExitListener implements DialogInterface.OnClickListener {
	private ModulePageLoadErrorDialog errorDialog;
	/**
	 * 生成模块页面加载失败时的退出处理对象
	 * @param errorDialog 模块页面加载异常处理对话框
	 */
	ModulePageErrorExitListener(ModulePageLoadErrorDialog errorDialog) {
	  this.errorDialog=errorDialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
       ModulePageView.getActivity(errorDialog.loadTask.view).finish();
	}
}
