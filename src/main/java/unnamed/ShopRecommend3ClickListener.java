/*
 * Dispatches the action of recommended item 2, the third entry, in the shop's recommend section
 * when tapped. The list must hold at least three items.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class ShopRecommend3ClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopInfo info;

	public ShopRecommend3ClickListener(WeShopUserInfoView view, ShopInfo info) {
		super();
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(view),
				info.recommendSection.items.get(2).action, null);
	}
}
