/*
 * On click, dispatches the action of the detail's second item (index 1) through ActionDispatcher;
 * the item list must hold at least two entries.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class SecondItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public SecondItemClickListener(WeShopDetailPageView shopview) {
		this.view = shopview;
	}

	@Override
	public final void onClick(View arg0) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view),
				WeShopDetailPageView.getDetail(this.view).items.get(1).action, null);
	}
}
