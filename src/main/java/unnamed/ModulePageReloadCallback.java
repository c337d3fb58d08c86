/*
 * Reload callback that starts loading its module page again by calling ModulePageView.reload.
 */
package unnamed;

import cn.ralrotra.client3767383.view.ModulePageView;

public final class ModulePageReloadCallback implements ReloadCallback {
    private ModulePageView page;
    /**
     * 加载重载处理对象
     * @param page 模块窗口对象
     */
    public ModulePageReloadCallback(ModulePageView page){
     this.page=page;   
    }
    
    @Override
    public final void onReload() {
        // 当当前模块页面加载失败时调用重载方法
        ModulePageView.reload(page);
    }
}
