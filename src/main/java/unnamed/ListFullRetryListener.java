package unnamed;

import cn.ralrotra.client3767383.view.CListFullView;

public final class ListFullRetryListener implements ReloadCallback {
	private CListFullView listView;

	public ListFullRetryListener(CListFullView lv) {
		this.listView = lv;
	}

	@Override
	public final void onReload() {
		// Retry delegates to the list view's reload.
		CListFullView.reload(this.listView);
	}
}
