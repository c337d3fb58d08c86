/*
 * Answers a web page's download request by showing a confirmation dialog built from integer
 * resource ids. The positive button's listener receives the download URL, and the negative
 * button's listener receives only this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.view.WeShopAroundDetailView;

public final class AroundDetailDownloadListener
  implements DownloadListener
{
  /**
   * The detail view argument is not stored.
   */
  public AroundDetailDownloadListener(WeShopAroundDetailView detailView)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    new AlertDialog.Builder(MyApplication.currentContext).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
