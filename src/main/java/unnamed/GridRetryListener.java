package unnamed;

import cn.ralrotra.client3767383.view.CListGridImgTxtView;

public final class GridRetryListener implements ReloadCallback {
	private CListGridImgTxtView gridView;

	public GridRetryListener(CListGridImgTxtView gv) {
		this.gridView = gv;
	}

	@Override
	public final void onReload() {
		// Retry delegates to the grid view's reload.
		CListGridImgTxtView.reload(this.gridView);
	}
}
