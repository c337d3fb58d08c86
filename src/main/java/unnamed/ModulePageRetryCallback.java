/*
 * Reload callback that behaves the same as ModulePageReloadCallback: each onReload call reloads
 * the module page.
 */
package unnamed;

import cn.ralrotra.client3767383.view.ModulePageView;

public final class ModulePageRetryCallback implements ReloadCallback {
    private ModulePageView page;
    /**
     * 动作指令集重试处理对象
     * @param page 模块窗口对象
     */
    public ModulePageRetryCallback(ModulePageView page){
        this.page=page;
    }
    
    @Override
    public final void onReload() {
        // 当模块页面加载失败时调用重试方法
        ModulePageView.reload(page);
    }
}
