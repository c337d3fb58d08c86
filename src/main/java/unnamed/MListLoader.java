/*
 * Fetches one page of 20 coupon items for the list view's current page index and stores the result
 * on the list view. A failed status posts a toast with the status message. A non-empty success
 * updates paging state and notifies the list. An exception posts an error toast, and an empty
 * successful page changes nothing.
 */
package unnamed;

import cn.ralrotra.client3767383.view.MListView;

public final class MListLoader implements Runnable
{

	final MListView	listView;

	public MListLoader(MListView mListView){this.listView = mListView;}

	@Override
	public final void run()
	{
		try
		{
			MListView.setResult(
					listView,
					ImageUrlBuilder.getCouponList(
							MListView.getActivity(listView),
							MListView.getLoadRequest(listView).actionParam,
							MListView.getPageIndex(listView),
							20));
			if (MListView.getResult(listView).status.success == false)
			{
				MListView.getHandler(listView).post(
						new ToastSuccessTask(this));
				return;
			}

			if (MListView.getResult(listView).items.size() > 0
					&& MListView.getResult(listView).status.success != false)
			{
				if (MListView.getResult(listView).page != null)
				{
					MListView.setPageIndex(
							listView,
							MListView.getResult(listView).page.index);
					MListView.setPageCount(
							listView,
							MListView.getResult(listView).page.count);
					// For example, index 3 of count 3 sets isLastPage, while index 2 of 3 clears
					// it.
					if (MListView.getPageIndex(listView) == MListView
							.getPageCount(listView))
					{
						MListView.getListView(listView).isLastPage = true;
					}
					else
						MListView.getListView(listView).isLastPage = false;
				}
				MListView.notifyDataChanged(listView);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			MListView.getHandler(listView).post(
					new ToastErrorTask(this, e));

		}
	}
}
