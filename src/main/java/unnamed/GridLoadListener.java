package unnamed;

import cn.ralrotra.client3767383.view.CListGridImgTxtView;

public final class GridLoadListener implements ActionCallbackInterface {
	private CListGridImgTxtView gridView;

	public GridLoadListener(CListGridImgTxtView gv) {
		this.gridView = gv;
	}

	@Override
	public final void onCallback() {
		// On reload, asks the data loader to fetch the grid's request item again.
		CListGridImgTxtView.getLoadTask(this.gridView).load(CListGridImgTxtView.getRequestItem(this.gridView));
	}
}
