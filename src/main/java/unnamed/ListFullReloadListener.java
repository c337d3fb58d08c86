package unnamed;

import cn.ralrotra.client3767383.view.CListFullView;

public final class ListFullReloadListener implements ActionCallbackInterface {
	private CListFullView listView;

	public ListFullReloadListener(CListFullView lv) {
		this.listView = lv;
	}

	@Override
	public final void onCallback() {
		// A reload here only ends the view's refresh and starts no fetch.
		CListFullView.finishRefresh(this.listView);
	}
}
