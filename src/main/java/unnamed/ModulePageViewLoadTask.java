/*
 * Runnable that fetches a module page with ImageUrlBuilder.fetchModulePage, using the view's
 * activity, module id and module params, and stores the result on the view. The view's loading
 * flag keeps runs from overlapping: it is set before the fetch and cleared only in the exception
 * path. On success it shows the content and dismisses the progress dialog from the running thread.
 * A non-success result is posted to the view's handler as ModulePageLoadResultPoster, and any
 * exception as ModulePageLoadErrorDialog.
 */
package unnamed;

import cn.ralrotra.client3767383.view.ModulePageView;

/**
 * Background loader for a module page. It skips when a load is already in progress.
 */
public final class ModulePageViewLoadTask implements Runnable {
	/**
	 * The view whose state this task reads and writes through ModulePageView's static accessors.
	 */
	final ModulePageView view;
	/**
	 * 初始化生成模块页面加载对象
	 * 
	 * @param page
	 *            当前模块页面视图对象
	 */
	public ModulePageViewLoadTask(ModulePageView page) {
		this.view = page;
	}

    @Override
    public final void run() {
        // When a load is already marked as in progress, the whole body is skipped and nothing is
        // posted.
        try {
            // 若当前页面还没有显示则进行动态加载
            if (!ModulePageView.isLoading(view)) {
                // 设置当前正在显示标识为true
                ModulePageView.setLoading(view,true);
                // 加载模块详细内容
                ModulePageView.setPageData(view,ImageUrlBuilder.fetchModulePage(ModulePageView.getActivity(view), ModulePageView.getModuleId(view), ModulePageView.getModuleParams(view)));
                // A non-normal response carries an action group, which is shown on the UI thread.
                // In that branch loading stays set and the progress dialog is not dismissed.
                if (!ModulePageView.getPageData(view).result.success) {
                  // 获取动作组数据
                  ActionGroup result=ModulePageView.getPageData(view).result;
                    // 在界面线程中显示动作组
                  ModulePageView.getHandler(view).post(new ModulePageLoadResultPoster(this,result));
                }  else {
                    // 显示模块页面内容
                    ModulePageView.showContent(view);
                    // 关闭进度对话框
                    ModulePageView.getProgressDialog(view).dismiss();
                }
            }
        } catch (Exception e) {
            // Any failure clears loading so a retry can load again, and the error is posted to the
            // error handler as a dialog.
            e.printStackTrace();
            // 设置正在显示页面信息为false
            ModulePageView.setLoading(view,false);
            // 关闭进度等待框
            ModulePageView.getProgressDialog(view).dismiss();
            // 显示错误处理对话框
            ModulePageView.getHandler(view).post(new ModulePageLoadErrorDialog(this,e));
        }
    }
}
