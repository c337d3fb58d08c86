/*
 * Runnable that builds and shows a dialog from a prepared builder when run, so showing can be
 * posted to a handler's thread; the view argument is not kept.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3767383.view.ContentShowView;

public final class DialogShowTask implements Runnable
{

	private AlertDialog.Builder	builder;

	public DialogShowTask(ContentShowView view,AlertDialog.Builder builder){this.builder = builder;}

	@Override
	public final void run()
	{
		builder.create().show();
	}
}
