/*
 * Click handler for a list row that dispatches the row's shop item action through the activity
 * behind the adapter's list view, with no extra argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.MListView;

final class ItemClickListener implements View.OnClickListener
{
	private MListAdapter	adapter;
	private ShopItemInfo	item;
	ItemClickListener(MListAdapter listAdapter, ShopItemInfo item){
		this.adapter = listAdapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		ActionDispatcher
				.dispatch(MListView.getActivity(adapter.listView), item.action,null);
	}
}
