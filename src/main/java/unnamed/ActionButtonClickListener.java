/*
 * Forwards a click on a dynamic action button to ActionView.runButtonAction. It passes the
 * loader's view, the clicked view's context, the button's action and the form's field list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.ActionView;

import java.util.ArrayList;

/**
 * 动作按钮监听
 */
final class ActionButtonClickListener implements View.OnClickListener {
	
	
	private ActionViewLoader loader;
	private ActionItem action;
	private ArrayList items;

	ActionButtonClickListener(ActionViewLoader loader, ActionItem action, ArrayList items) {
		this.loader = loader;
		this.action = action;
		this.items = items;
	}

	public final void onClick(View v) {
		ActionView.runButtonAction(loader.view,v.getContext(),action, items);
	}
}
