/*
 * On each tap, dispatches the action stored on the shop footer, using the shop view's activity.
 * The ShopInfo is read at click time, not when the listener is built.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class ShopFooterClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopInfo info;

	public ShopFooterClickListener(WeShopUserInfoView view, ShopInfo info) {
		super();
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(view),
				info.footer.action, null);
	}
}
