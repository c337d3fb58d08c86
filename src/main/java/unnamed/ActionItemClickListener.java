/*
 * Click handler for an action row: it runs the row's action on the grid view, then refreshes the
 * grid's layout after the action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.CListGridView;

final class ActionItemClickListener implements View.OnClickListener {
	private ActionRowAdapter adapter;
	private ActionItem item;

	ActionItemClickListener(ActionRowAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		CListGridView.performAction(adapter.view, item);
		CListGridView.refreshLayout(adapter.view);
	}
}
