/*
 * Opens a shop item from the personal center: the click sends the item's action through
 * ActionDispatcher with the binder's context, then flags the binder's view for refresh.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopPersonalCenterView;

/**
 * Same behaviour as PersonalCenterItemClickListener. It dispatches the item's action and then
 * flags the view for refresh.
 */
final class PersonalCenterShopClickListener implements
		View.OnClickListener {
	private PersonalCenterBinder binder;
	private ShopItemInfo item;

	PersonalCenterShopClickListener(PersonalCenterBinder binder, ShopItemInfo item)
	{
		this.binder = binder;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		
		ActionDispatcher.dispatch(this.binder.context, this.item.action, null);
		// The flag is set on every click, whether or not the action changed anything.
		WeShopPersonalCenterView.setNeedRefresh(this.binder.view, true);
	}
}
