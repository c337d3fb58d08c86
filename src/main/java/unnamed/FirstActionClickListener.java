package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.ActionView;

public final class FirstActionClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionList node;

	public FirstActionClickListener(ActionView av,ActionList an) {
		this.actionView = av;
		this.node = an;
	}

	@Override
	public final void onClick(View v) {
		// Assumes node.actions holds at least one item, since index 0 is read without a check.
		ActionView.getActivity(this.actionView).runAction((ActionItem) this.node.actions.get(0), ActionView.getActivity(this.actionView).innerItem);
	}
}
