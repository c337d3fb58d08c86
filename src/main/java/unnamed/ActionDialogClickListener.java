/*
 * Maps a tap in the action dialog to a result: a listed action is dispatched, the slot after the
 * actions reloads the view, and the last label closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
	private ActionGroup actionGroup;
	private CharSequence[] labels;

	public ActionDialogClickListener(ActionView av, ActionGroup ag, CharSequence[] cs) {
		this.actionView = av;
		this.actionGroup = ag;
		this.labels = cs;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 3 actions, noRetry false and 5 labels, which 3 shows the dialog and
		// reloads, and which 4 finishes; with noRetry true and 4 labels, which 3 finishes.
		if (which < this.actionGroup.actions.size()) {
			ActionDispatcher.dispatch(ActionView.getActivity(this.actionView), (ActionItem) this.actionGroup.actions.get(which), null);
		} else if ((which == this.actionGroup.actions.size()) && (!this.actionGroup.noRetry)) {
			ActionView.getProgressDialog(this.actionView).show();
			new Thread(ActionView.getReloadTask(this.actionView)).start();
		} else if (which == this.labels.length - 1) {
			ActionView.getActivity(this.actionView).finish();
		}
	}
}
