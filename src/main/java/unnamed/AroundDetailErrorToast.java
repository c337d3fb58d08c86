/*
 * Runnable that shows a long toast when a page fails to load.
 * AroundDetailWebViewClient.onReceivedError posts it through the detail view's handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopAroundDetailView;

final class AroundDetailErrorToast
  implements Runnable
{
  private AroundDetailWebViewClient client;
  private String description;

  AroundDetailErrorToast(AroundDetailWebViewClient client, String description)
  {
    this.client = client;
    this.description = description;
  }

  @Override
  @TargetApi(8)
  public final void run()
  {
    // The text is the page_load_error string, then ": ", then the WebView's error description.
    Toast.makeText(WeShopAroundDetailView.getActivity(this.client.view), WeShopAroundDetailView.getActivity(this.client.view).getString(R.string.page_load_error) + ": " + this.description, Toast.LENGTH_LONG).show();
  }
}
