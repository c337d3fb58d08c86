/*
 * Shows an exception's message as a long toast in the ActionView's activity;
 * CatalogSpinnerListener posts it to the view's handler when the catalog request throws.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.view.ActionView;

final  class ErrorToastRunnable
  implements Runnable
{
 private CatalogSpinnerListener listener;
 private Exception error;
  ErrorToastRunnable(CatalogSpinnerListener listener ,Exception error)
  {
    this.listener=listener;
    this.error=error;
  }

  public final void run()
  {
    Toast.makeText(ActionView.getActivity(listener.actionView), error.getMessage(), Toast.LENGTH_LONG).show();
  }
}
