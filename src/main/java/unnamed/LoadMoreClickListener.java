/*
 * Handles a tap on the load-more row: shows its progress area, sets the view's loading state and
 * runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.R;

final class LoadMoreClickListener implements android.view.View.OnClickListener {

	LoadMoreClickListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	private MessageListAdapter adapter;

	@Override
	public void onClick(View v) {

		v.findViewById(R.id.contentloadmore).setVisibility(View.VISIBLE);
		adapter.view.showLoadingState();
		new Thread(adapter.view.getLoadTask()).start();
	}
}
