package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.CListFullView;

public final class ListFullScrollListener implements ScrollCallback {
	private CListFullView listView;

	public ListFullScrollListener(CListFullView lv) {
		this.listView = lv;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if ((visibleItemCount < totalItemCount) && 
			(firstVisibleItem + visibleItemCount == totalItemCount) &&
			(firstVisibleItem != CListFullView.getLastFirstVisibleItem(this.listView))) {
				// The position is recorded before the page and loading checks, so a later scroll
				// that stops at the same first item will not trigger again. Example: first 12 with
				// 8 of 20 visible fires once.
				CListFullView.setLastFirstVisibleItem(this.listView, firstVisibleItem);
				if ((CListFullView.getCurrentPage(this.listView) < CListFullView.getPageCount(this.listView)) &&
					(!CListFullView.isLoading(this.listView))) {
					CListFullView.setReload(this.listView, false);
					CListFullView.incrementPage(this.listView);
					CListFullView.getFooterView(this.listView).setVisibility(View.VISIBLE);
					new Thread(CListFullView.getLoadTask(this.listView)).start();
				}
		}
	}
}
