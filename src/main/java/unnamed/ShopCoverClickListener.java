/*
 * On each tap, hands the cover's action from the ShopInfo to ActionDispatcher, using the activity
 * that owns the shop view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class ShopCoverClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopInfo info;

	public ShopCoverClickListener(WeShopUserInfoView view, ShopInfo info) {
		super();
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(view), info.cover.action,
				null);
	}
}
