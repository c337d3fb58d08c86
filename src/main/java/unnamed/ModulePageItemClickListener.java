/*
 * Handles a choice in the module page's action list dialog by dispatching the chosen action or
 * reloading the page.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {

				private ModulePageView view;
				private CharSequence[] items;

				private ActionGroup result;
				private Context context;
				
				/**
				 * 生成模块页面项目单击监听器
				 * @param view 模块页面对象
				 * @param result 动作序列结果对象
				 * @param context 上下文环境
				 * @param items 项目集合
				 */
				public ModulePageItemClickListener(ModulePageView view, ActionGroup result, Context context, CharSequence[] items) {
				    this.view = view;
				    this.result = result;
				    this.context = context;
				    this.items = items;
				}

				@Override
				public final void onClick(final DialogInterface dialog,final int which) {
					// 选中的是动作组中的动作项目时执行该动作
					if (which < result.actions.size()) {
						// 初始化指定的动作项目
					    ActionDispatcher.dispatch(context, result.actions.get(which), null);
					} else if (which == result.actions .size() && !result.noRetry) {
						// 重新加载模块页面
						new Thread(ModulePageView.getLoadTask(view)).start();
					}
				}
			}
