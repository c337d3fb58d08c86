/*
 * Carries an action group from the module page load task to the page. When run, for example after
 * being posted to a handler, it calls showActionGroup with the page's activity.
 */
package unnamed;

import cn.ralrotra.client3767383.view.ModulePageView;

final class ModulePageLoadResultPoster implements Runnable {
	private ActionGroup result;
	private ModulePageViewLoadTask loadTask;
	/**
	 * 在界面线程中显示动作组
	 * @param loadTask 模块页面加载对象
	 * @param result 从服务端获取的动作组数据
	 */
	ModulePageLoadResultPoster(ModulePageViewLoadTask loadTask,ActionGroup result) {
		this.result = result;
		this.loadTask=loadTask;
	}

    @Override
    public final void run() {
        // 初始化相关动作指令集
        loadTask.view.showActionGroup(ModulePageView.getActivity(loadTask.view), result);
    }
}
