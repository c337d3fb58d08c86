package unnamed;

import cn.ralrotra.client3767383.view.CListFullView;

public final class ListFullReconnectListener implements ReloadCallback {
	private CListFullView listView;

	public ListFullReconnectListener(CListFullView lv) {
		this.listView = lv;
	}

	@Override
	public final void onReload() {
		// Reconnect delegates to the same reload as retry.
		CListFullView.reload(this.listView);
	}
}
