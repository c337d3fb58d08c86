/*
 * Runnable that calls MListView.reload on the given list view, on whichever thread runs it.
 */
package unnamed;

import cn.ralrotra.client3767383.view.MListView;

public final class MListRefresher implements Runnable
{

	private MListView	listView;

	public MListRefresher(MListView mListView){this.listView = mListView;}

	@Override
	public final void run()
	{
		MListView.reload(listView);
	}
}
