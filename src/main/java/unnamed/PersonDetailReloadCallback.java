/*
 * Reload callback that reloads the person detail page through PersonDetailPageView.reload, passing
 * the view and its activity.
 */
package unnamed;

import cn.ralrotra.client3767383.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements ReloadCallback {
    private PersonDetailPageView view;
    /**
     * 自定义默认程序重载处理对象
     * @param view 视图对象
     */
    public PersonDetailReloadCallback(PersonDetailPageView view){
     this.view=view;   
    }
    
    @Override
    public final void onReload() {
        // 当当前模块页面加载失败时调用重载方法
        PersonDetailPageView.reload(view,PersonDetailPageView.getActivity(view));
    }
}
