/*
 * Binds one item to a click. The click dispatches the item's action with the binder's context,
 * then flags the personal centre view to refresh.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopPersonalCenterView;

final class PersonalCenterItemClickListener implements
		View.OnClickListener {

	private PersonalCenterBinder binder;
	private ShopItemInfo item;

	PersonalCenterItemClickListener(PersonalCenterBinder binder, ShopItemInfo item)
	{
		this.binder = binder;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
			
		ActionDispatcher.dispatch(this.binder.context, this.item.action, null);
		WeShopPersonalCenterView.setNeedRefresh(this.binder.view, true);
	}
}
