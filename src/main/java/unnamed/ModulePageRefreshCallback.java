/*
 * Action callback that refreshes the module page's action buttons each time an action reports
 * completion.
 */
package unnamed;

import cn.ralrotra.client3767383.view.ModulePageView;

public final class ModulePageRefreshCallback implements ActionCallbackInterface {

				private ModulePageView page;
				/**  
				 * 生成动作指令集重载处理对象
				 * @param page 模块窗口对象
				 */
				public ModulePageRefreshCallback(ModulePageView page) {
				    this.page = page;
				}
				
				@Override
				public final void onCallback() { 
				    // 调用动作指令集重载方法
				    ModulePageView.refreshActions(page);
                }
			}
