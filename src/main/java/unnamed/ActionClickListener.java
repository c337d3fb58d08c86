/*
 * Click handler for an action entry that sends the action to ActionDispatcher, choosing the target
 * and an extra flag by actionType.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.main;

/**
 *	点击事件
 */

 final class ActionClickListener implements View.OnClickListener {
	 private ActionEntryAdapter holder;
	 private ActionItem action;

	 ActionClickListener(ActionEntryAdapter holder, ActionItem action) {
		 this.holder = holder;
		 this.action = action;
	 }
	 public final void onClick(View v) {
		 // Type 260 needs network: with none, the click does nothing; otherwise the activity gets
		 // "1" when logged in and "0" when not. Type 250 and all other types dispatch with the
		 // context alone.
		 if ((action.actionType != 250) && (action.actionType != 260)) {
			 ActionDispatcher.dispatch(holder.context, action, null);
		 } else if (action.actionType == 260) {
			 if (DensityUtil.isNetworkAvailable(holder.context)) {
				 if (main.getState(holder.activity).loggedIn)
					 ActionDispatcher.dispatch(holder.activity, action, "1", null);
				 else
					 ActionDispatcher.dispatch(holder.activity, action, "0", null);
			 }
		 } else {
			 ActionDispatcher.dispatch(holder.context, action, null);
		 }
	 }
 }
