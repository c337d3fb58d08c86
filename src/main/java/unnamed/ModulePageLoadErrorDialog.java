/*
 * Posted when loading a module page fails. It shows a dialog on the page's activity with the
 * exception's message, plus retry and exit buttons whose listeners reach the page through
 * loadTask.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.ModulePageView;

final class ModulePageLoadErrorDialog implements Runnable {
	private Exception e;
	/**
	 * Package-visible so the retry and exit listeners can reach the page view.
	 */
	final ModulePageViewLoadTask loadTask;
	/**
	 * 建立模块页面发生错误处理对象
	 * @param loadTask 模块页面加载对象
	 * @param e 执行模块页面加载时抛出的异常
	 */
	ModulePageLoadErrorDialog(ModulePageViewLoadTask loadTask,Exception e) {
		this.e = e;
		this.loadTask=loadTask;
	}

    @Override
    public final void run() {
        // 构造并显示错误处理警告对话框
        new AlertDialog.Builder(ModulePageView.getActivity(loadTask.view)).setIcon(R.drawable.icon).setTitle(R.string.dialog_title_info)
                .setMessage(e.getMessage()).setPositiveButton(R.string.btn_retry, new ModulePageErrorRetryListener(this))
                .setNegativeButton(R.string.btn_exit,new ModulePageErrorExitListener(this)).show();
    }
}
