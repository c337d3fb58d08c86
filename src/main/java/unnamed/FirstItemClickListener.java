/*
 * On click, dispatches the action of the detail's first item through ActionDispatcher with the
 * detail view's activity. The item list must hold at least one entry.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class FirstItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public FirstItemClickListener(WeShopDetailPageView shopview) {
		this.view = shopview;
	}

	@Override
	public final void onClick(View arg0) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view),
				((ShopItemInfo) WeShopDetailPageView.getDetail(
						this.view).items.get(0)).action, null);
	}
}
