package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3767383.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView gridView;

	public GridScrollListener(CListGridImgTxtView gv) {
		this.gridView = gv;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// All five must hold: the list overflows the screen, the last item is visible, the
		// position differs from the last trigger, more pages remain and no load is running.
		// Example: 8 visible of 20 with first 12 gives 12+8=20.
		if ((visibleItemCount < totalItemCount) && 
		    (firstVisibleItem + visibleItemCount == totalItemCount) &&
		    (firstVisibleItem != CListGridImgTxtView.getLastFirstVisibleItem(this.gridView)) && 
		    (CListGridImgTxtView.getCurrentPage(this.gridView) < CListGridImgTxtView.getPageCount(this.gridView)) &&
		    (!CListGridImgTxtView.isLoading(this.gridView))) {
				CListGridImgTxtView.setLastFirstVisibleItem(this.gridView, firstVisibleItem);
				CListGridImgTxtView.setReload(this.gridView, false);
				CListGridImgTxtView.incrementPage(this.gridView);
				CListGridImgTxtView.getProgressDialog(this.gridView).show();
				new Thread(CListGridImgTxtView.getLoadTask(this.gridView)).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int state) {
	}
}
