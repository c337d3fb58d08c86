/*
 * Merges a newly loaded page of results into the list view's items and updates the display: pages
 * after the first are appended, while the first replaces the list. On the first run the adapter is
 * created and attached to the list; on later runs it is given the current list and notified.
 */
package unnamed;

import cn.ralrotra.client3767383.view.MListView;

public final class MListAdapterRefresher implements Runnable
{

	private MListView	listView;

	public MListAdapterRefresher(MListView listView){this.listView = listView;}

	@Override
	public final void run()
	{
		if (MListView.getPageIndex(listView) > 1)
		{
			MListView.getItems(listView).addAll(
					MListView.getResult(listView).items);
		}
		else
			MListView.setItems(
					listView,
					MListView.getResult(listView).items);
		if (MListView.getAdapter(listView) == null)
		{
			MListView.setAdapter(
					listView,
					new MListAdapter(
							listView,
							MListView.getActivity(listView),
							MListView.getBinder(listView),
							MListView.getItems(listView)));
			MListView.getListView(listView).setAdapter(
					MListView.getAdapter(listView));
		}
		else
		{

			MListView.getAdapter(listView).items = MListView
					.getItems(listView);
			MListView.getAdapter(listView).notifyDataSetChanged();
		}
	}
}
