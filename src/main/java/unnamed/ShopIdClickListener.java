/*
 * On click, builds an ActionItem of type 200010 whose param is "&shopId=" plus the shop id, for
 * example "&shopId=7", and dispatches it with the detail view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopIdClickListener(WeShopDetailPageView shopview) {
		this.view = shopview;
	}

	@Override
	public final void onClick(View arg0) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200010;
		actionItem.actionParam = ("&shopId=" + WeShopDetailPageView.getDetail(
				this.view).shop.id);
		ActionDispatcher.dispatch(
				WeShopDetailPageView.getActivity(this.view), actionItem,
				null);
	}
}
