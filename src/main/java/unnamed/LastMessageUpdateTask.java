/*
 * Merges a fetched page into the latest-message list. It hides the loading footer and appends the
 * result items, then refreshes the existing adapter or, for page 1, attaches a new one.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopMessageLastListView;

public final class LastMessageUpdateTask implements Runnable {
	public LastMessageUpdateTask(WeShopMessageLastListView view) {
		this.view = view;
	}

	private WeShopMessageLastListView view;

	@Override
	public void run() {
		view.getFooter().setVisibility(View.GONE);
		// An empty result leaves the list and the adapter untouched.
		if (view.getResult().items.size() > 0) {
			for (MessageItem p : view.getResult().items) {
				view.getItems().add(p);
			}
			if (view.getPage() > 1) {
				view.getAdapter().notifyDataSetChanged();
			} else {
				view.setAdapter(new LastMessageAdapter(view,
						view.getActivity(), view.getAdapterBinder(),
						view.getItems()));
				view.getListView().setAdapter(view.getAdapter());

			}
		}
	}
}
