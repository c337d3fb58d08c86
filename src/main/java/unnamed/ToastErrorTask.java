/*
 * Runnable that MListLoader posts to the list view's handler. It shows the caught exception's
 * message as a short toast on the list's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.view.MListView;

final class ToastErrorTask implements Runnable
{
	private MListLoader	loader;
	private Exception e;
	ToastErrorTask(MListLoader loader,Exception e){
		this.loader = loader;
		this.e = e;
	}

	@Override
	public final void run()
	{
		Toast.makeText(MListView.getActivity(loader.listView), e.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
