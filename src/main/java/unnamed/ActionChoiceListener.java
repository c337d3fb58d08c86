/*
 * Handles a choice in an action dialog. Indexes below the action count dispatch that action. The
 * index just past them restarts the view's content load on a new thread, unless the group sets
 * noRetry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.ContentShowView;

public final class ActionChoiceListener implements DialogInterface.OnClickListener
{
	private ContentShowView	view;
	public ActionChoiceListener(ContentShowView view, ActionGroup a, Context context,
			CharSequence[] items){
		this.view = view;
		actionGroup = a;
		this.context = context;
		this.items = items;
	}
	private ActionGroup	actionGroup;
	private Context		context;
	private CharSequence	[]	items;

	@Override
	public final void onClick(DialogInterface arg0, int which)
	{
		// Items are laid out as the actions first, then an optional retry entry. With 3 actions,
		// which 0 to 2 dispatch an action and which 3 retries.
		if (which < actionGroup.actions.size())
		{
			ActionItem item = (ActionItem) actionGroup.actions.get(which);
			ActionDispatcher.dispatch(context, item, null);
		}
		else if (which == actionGroup.actions.size() && !actionGroup.noRetry)
		{
			// 重试
			new Thread(view.loadContent).start();
		}
	}
}
