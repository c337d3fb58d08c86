/*
 * Dispatches the shop's extra link action, not an entry of the link list, reading it from the
 * ShopInfo at tap time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class ShopLink3ClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopInfo info;

	public ShopLink3ClickListener(WeShopUserInfoView view, ShopInfo info) {
		super();
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(view),
				info.extraLink.action, null);
	}
}
