/*
 * Dispatches the action of the link at index 1, the second entry, in the shop's link list. The
 * list must hold at least two links or the lookup fails when tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class ShopLink1ClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopInfo info;

	public ShopLink1ClickListener(WeShopUserInfoView view, ShopInfo info) {
		super();
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(view),
				info.linkSection.links.get(1).action, null);
	}
}
