/*
 * Click handler that calls startRefresh on the XListView it was built with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.component.XListView;

public final class ListViewRefreshClickListener implements View.OnClickListener {
	private XListView listView;

	public ListViewRefreshClickListener(XListView lv) {
		listView = lv;
	}

	public final void onClick(View v) {
		listView.startRefresh();
	}
}
