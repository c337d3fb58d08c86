/*
 * Handles WebView events for the around-detail page. A load error becomes a toast posted through
 * the view's handler, and a certificate error stops the load. A finished page re-enables network
 * images and syncs cookies. Link clicks go through ImageUrlBuilder.handleUrl, whose result decides
 * whether the WebView itself loads the URL.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3767383.view.WeShopAroundDetailView;

public final class AroundDetailWebViewClient extends WebViewClient
{
  /**
   * This field is package-visible so that AroundDetailErrorToast can reach the activity through
   * it.
   */
  final WeShopAroundDetailView view;

  public AroundDetailWebViewClient(WeShopAroundDetailView view)
  {
    this.view = view;
  }

  @Override
  public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl)
  {
    // Only the description is passed on; errorCode and failingUrl are dropped.
    WeShopAroundDetailView.getUiHandler(this.view).post(new AroundDetailErrorToast(this, description));
  }

  @Override
  @TargetApi(8)
  public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
  {
    // Do not load pages whose certificate fails validation
    handler.cancel();
  }

  @Override
  public final void onPageFinished(WebView webView, String url)
  {
    // Network images are allowed once the page has finished, and CookieSyncManager.sync then
    // writes the WebView's cookies to storage.
    webView.getSettings().setBlockNetworkImage(false);
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(webView, url);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String url)
  {
    // True tells the WebView not to load the URL itself; only the web-page branch sets it to
    // false.
    boolean handled = true;
    // handleUrl runs for every URL, including a redirect URL that returns before action is read.
    UrlAction action = ImageUrlBuilder.handleUrl(WeShopAroundDetailView.getActivity(this.view), url);
    // Hand Taobao redirects to the Taobao app when it is installed
    if (url.startsWith("http://redirect.simba.taobao.com"))
    {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      for (ResolveInfo info : WeShopAroundDetailView.getActivity(this.view).getPackageManager().queryIntentActivities(intent, 0))
      {
        if (info.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          intent.setPackage(info.activityInfo.packageName);
          WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
          break;
        }
      }
      // This returns false whether or not a matching app was found, so the WebView loads the
      // redirect URL as well.
      return false;
    }
    if (action.isWebPage)
    {
      super.shouldOverrideUrlLoading(webView, url);
      handled = false;
    }
    else if (action.type == UrlActionType.ACTIONGROUP)
    {
      // action.value must be numeric: a value of "7" makes the second call receive
      // "actionitems:7". A non-numeric value throws NumberFormatException out of this callback.
      int groupId = Integer.parseInt(action.value);
      ImageUrlBuilder.handleUrl(WeShopAroundDetailView.getActivity(this.view), "actionitems:" + groupId);
    }
    return handled;
  }
}
