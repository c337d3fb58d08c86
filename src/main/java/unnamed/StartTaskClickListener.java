/*
 * Click listener for the actionType 105 row. It starts a ViewerActionTask for the viewer's current
 * source id, which it reads from the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.ImageViewerActivity;

final class StartTaskClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;

	StartTaskClickListener(ActionListAdapter parent) {
		this.adapter = parent;
	}

	public final void onClick(View v) {
        new ViewerActionTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
	}
}
