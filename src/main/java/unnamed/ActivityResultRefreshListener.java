/*
 * Reloads the last-message list from its first page when an activity returns result code 60235,
 * the code ResultFinishCallback sets.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.view.WeShopMessageLastListView;

public final class ActivityResultRefreshListener implements ActivityResultListener {
	private WeShopMessageLastListView view;

	public ActivityResultRefreshListener(WeShopMessageLastListView weShopMessageLastListView) {
		view = weShopMessageLastListView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 60235) {
			view.getItems().clear();
			view.getAdapter().notifyDataSetChanged();
			// The page is reset before the thread starts, so the load task fetches page 1.
			view.setPage(1);
			Thread t = new Thread(view.getLoadTask());
			t.start();
		}
	}

}
