/*
 * Web view client for the inner web view that cancels pages with certificate errors and pushes
 * visited URLs onto the view's back history. When a page finishes it re-enables network images,
 * stores the title and syncs cookies. Error and page-finished work is posted to the view's handler
 * as tasks. URL loads go through ImageUrlBuilder.handleUrl, and web pages load in the web view
 * itself.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3767383.view.InnerWebView;

import java.util.List;

public final class WebPageClient extends WebViewClient
{
	final InnerWebView	view;

	public WebPageClient(InnerWebView view)
	{
		this.view = view;

	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl)
	{
		// Only the description is passed on; the error code and failing URL are dropped.
		this.view.mHandler.post(new ReceivedErrorTask(this, description));
	}

	@Override
	@TargetApi(Build.VERSION_CODES.FROYO)
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error)

	{
		// 证书有误时不继续加载
		handler.cancel();
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload)
	{
		// Every URL is pushed except jump links under the app's base URL. A URL containing
		// Jump.aspx? under that base is skipped, but the same path on another host is kept.
		if (url.indexOf("Jump.aspx?") < 0
				|| !url.startsWith(UrlBuilder
						.getBaseUrl(view.getContext(), "")))
			this.view.historyback.push(new HistoryItem(url, false, true));
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		view.getSettings().setBlockNetworkImage(false);
		this.view.OrgTitle = view.getTitle();
		// getTitle can return null, so OrgTitle is never left null.
		if (this.view.OrgTitle == null)
		{
			this.view.OrgTitle = "";
		}
		this.view.mHandler.post(new PageFinishedTask(this));
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String uri)
	{
		boolean handled = true;
		UrlAction action = ImageUrlBuilder.handleUrl(this.view.context, uri);
		// Links on this fixed redirect host open in one named package if it is installed.
		// Returning false lets the web view load the link as well, whether or not that package was
		// found.
		if (uri.startsWith("http://redirect.simba.taobao.com"))
		{
			Uri content_url = Uri.parse(uri);
			Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
			List<ResolveInfo> resInfo = this.view.context.getPackageManager()
					.queryIntentActivities(intent, 0);

			for (int i = 0; i < resInfo.size(); i++)
			{
				final ResolveInfo info = resInfo.get(i);
				String pacageName = info.activityInfo.packageName;
				if (pacageName.equals("com.taobao.taobao"))
				{
					intent.setPackage(info.activityInfo.packageName);
					this.view.context.startActivity(intent);
					break;
				}
			}
			return false;
		}
		if (action.isWebPage)
		{
			handled = super.shouldOverrideUrlLoading(view, uri);
			// Web pages return false, so the web view loads them itself.
			handled = false;
		}
		else
		{
			if (action.type == UrlActionType.ACTIONGROUP)
			{
				// For action groups, the value is parsed as an integer id and handled again as an
				// actionitems: URL; a non-numeric value throws NumberFormatException. Other
				// non-web URLs return true, so the web view does not load them.
				int itemid = Integer.parseInt(action.value);
				ImageUrlBuilder.handleUrl(this.view.context, "actionitems:"
						+ itemid);
			}
		}
		return handled;

	}
}
