package unnamed;

import cn.ralrotra.client3767383.view.CListFullView;

public final class ListFullLoadTask implements Runnable {
	final CListFullView listView;

	public ListFullLoadTask(CListFullView lv) {
		this.listView = lv;
	}

	@Override
	public final void run() {
		CListFullView.setLoading(this.listView, true);

		try {
			CListFullView.setListData(this.listView, ImageUrlBuilder.fetchList(
					CListFullView.getHostActivity(this.listView), 
					CListFullView.getRequestItem(this.listView), 
					"", 
					CListFullView.getCurrentPage(this.listView), 
					0, 
					CListFullView.getRequestParam(this.listView)));

			CListFullView.setInitialLoad(this.listView, false);
			if (!CListFullView.getListData(this.listView).status.success) {
				ActionGroup group = CListFullView.getListData(this.listView).status;
				String title = CListFullView.getListData(this.listView).status.message;
				// The status group and message are read here on the worker thread, so the posted
				// task shows them without touching listData again.
				CListFullView.getUiHandler(this.listView).post(new ListFullPostTask(this, group, title));
			} else {
				CListFullView.postDataLoaded(this.listView);
			}
		} catch (Exception e) {
			// Only the exception path clears the loading flag here; the other paths leave it to
			// the tasks they post.
			CListFullView.setLoading(this.listView, false);
			CListFullView.getUiHandler(this.listView).post(new ListFullErrorTask(this, e));
		}
	}
}
