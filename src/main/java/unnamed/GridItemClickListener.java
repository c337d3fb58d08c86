package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.CListGridView;

/**
 * Click handler for a dialog list made of the group's actions plus one trailing item.
 */
public final class GridItemClickListener implements DialogInterface.OnClickListener {
	
	private CListGridView view;
	private ActionGroup item;
	private Context context;
	private CharSequence[] labels;

	public GridItemClickListener(CListGridView view, ActionGroup item,
			Context context, CharSequence[] labels) {
		super();
		this.view = view;
		this.item = item;
		this.context = context;
		this.labels = labels;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// An index below the action count dispatches that action. The index just past them
		// reloads, but only when noRetry is false.
		if (which < this.item.actions.size()) {

			ActionDispatcher.dispatch(context,
					this.item.actions.get(which), null);
		} else if (which == this.item.actions.size() && !this.item.noRetry) {
			new Thread(CListGridView.getLoadTask(this.view)).start();
		}
	}
}
