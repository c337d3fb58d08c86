/*
 * Callback that, once invoked, runs the action attached to a loaded ActionList through the view's
 * activity; when that action is null, nothing happens.
 */
package unnamed;

import cn.ralrotra.client3767383.view.ActionView;

public final class ActionCallback implements ActionCallbackInterface
{
	private ActionView view;
	private ActionList result;

	public ActionCallback(ActionView view, ActionList result)
	{
		this.view = view;
		this.result = result;
	}

	public final void onCallback()
	{
		if (this.result.action != null)
			ActionView.getActivity(view).runAction(this.result.action, null);
	}
}
