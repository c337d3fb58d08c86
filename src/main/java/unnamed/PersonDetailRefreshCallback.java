/*
 * Action callback that shows the person detail page's last fetched result again through the
 * activity's showContentInfo after an action completes. It does not fetch again.
 */
package unnamed;

import cn.ralrotra.client3767383.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements ActionCallbackInterface {

				private PersonDetailPageView view;
				/**  
				 * 生成动作指令集重载处理对象
				 * @param view 视图对象
				 */
				public PersonDetailRefreshCallback(PersonDetailPageView view) {
				    this.view = view;
				}
				
				@Override
				public final void onCallback() {
				    // 调用动作指令集重载方法
					PersonDetailPageView.getActivity(view).showContentInfo(PersonDetailPageView.getPageResult(view));
                }
			}
