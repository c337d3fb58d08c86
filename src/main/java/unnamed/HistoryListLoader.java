/*
 * Starts a HistoryLoadTask for the given history list view on a new thread; each load call starts
 * another thread.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopMessageHistroyListView;

public class HistoryListLoader {
	public final WeShopMessageHistroyListView historyListView;

	public HistoryListLoader(WeShopMessageHistroyListView paramWeShopMessageHistroyListView) {
		this.historyListView = paramWeShopMessageHistroyListView;
	}

	public void load() {
		new Thread(new HistoryLoadTask(this)).start();
	}
}
