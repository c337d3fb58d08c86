/*
 * On click, dispatches the third detail item's action (index 2) through ActionDispatcher; the item
 * list must hold at least three entries.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class ThirdItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ThirdItemClickListener(WeShopDetailPageView shopview) {
		this.view = shopview;
	}

	@Override
	public final void onClick(View arg0) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view),
				WeShopDetailPageView.getDetail(this.view).items.get(2).action, null);
	}
}
