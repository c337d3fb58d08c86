/*
 * Turns a tap into an ActionItem built from the detail page's shop owner and hands it to
 * ActionDispatcher with the page's activity. It differs from ShopContactClickListener only in
 * reading ownerUid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/**
 * Dispatches type 200009 with the shop owner's uid as the parameter. For example, uid 42 gives
 * "&hpUid=42".
 */
public final class ShopOwnerClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopOwnerClickListener(WeShopDetailPageView shopview) {
		this.view = shopview;
	}

	@Override
	public final void onClick(View arg0) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200009;
		// The owner is read at tap time, so the page must already hold its detail and shop, or
		// this line throws a NullPointerException.
		actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(
				this.view).shop.ownerUid);
		ActionDispatcher.dispatch(
				WeShopDetailPageView.getActivity(this.view), actionItem,
				null);
	}
}
