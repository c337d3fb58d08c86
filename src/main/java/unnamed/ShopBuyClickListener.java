/*
 * Dispatches the shop's buy action through the view's activity when tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class ShopBuyClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopInfo info;

	public ShopBuyClickListener(WeShopUserInfoView view, ShopInfo info) {
		super();
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		// Sets the type on the stored buy action itself, so the ShopInfo keeps type 200010 after
		// the first tap.
		info.linkSection.buyAction.actionType = 200010;
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(view), info.linkSection.buyAction,
				null);
	}
}
