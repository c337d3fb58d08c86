/*
 * Runnable that MListLoader posts when a result reports failure. It shows the result's status
 * message as a short toast on the list's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.view.MListView;

final class ToastSuccessTask implements Runnable
{
	private MListLoader	loader;
	ToastSuccessTask(MListLoader loader){
		this.loader = loader;
	}

	@Override
	public final void run()
	{
		Toast.makeText(
				MListView.getActivity(loader.listView),
				MListView.getResult(loader.listView).status.message,
				Toast.LENGTH_SHORT).show();

	}
}
