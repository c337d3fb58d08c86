package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.CListGridView;

final class FeedItemClickListener implements View.OnClickListener {
	private FeedImageAdapter adapter;
	private ListEntry item;

	FeedItemClickListener(FeedImageAdapter adapter, ListEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * Setting page 1 makes the next refresh install a new adapter instead of reusing this one.
	 * The entry's value becomes the request filter.
	 */
	public final void onClick(View arg0) {
		CListGridView.setPage(adapter.view, 1);
		CListGridView.getRequest(adapter.view).actionParam = item.value;
		CListGridView.setReset(adapter.view, true);
		CListGridView.getProgressDialog(adapter.view).show();
		new Thread(CListGridView.getLoadTask(adapter.view)).start();
	}
}
