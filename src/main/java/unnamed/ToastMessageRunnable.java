/*
 * Shows a failure message from the catalog response as a long toast in the ActionView's activity;
 * CatalogSpinnerListener posts it to the view's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.view.ActionView;

 final  class ToastMessageRunnable
  implements Runnable
{
	private CatalogSpinnerListener listener;
	private String message;

	ToastMessageRunnable(CatalogSpinnerListener listener ,String message)
  {
    this.listener=listener;
    this.message=message;
  }

  public final void run()
  {
    Toast.makeText(ActionView.getActivity(listener.actionView), this.message, Toast.LENGTH_LONG).show();
  }
}
