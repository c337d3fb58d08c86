/*
 * Sets up the web page screen of HtmlModeActivity and loads its starting address. It takes the
 * activity from its host and stores each toolbar view into the activity through the static
 * setters. It then either attaches listeners, when the toolbar is enabled, or hides the toolbar.
 * Finally it configures the WebView and loads webModeInfo.url. The listeners receive this task
 * rather than the activity and reach the activity through its host field.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.HtmlModeActivity;
import cn.ralrotra.client3767383.R;

final class HtmlModeInitTask implements Runnable {
	
	/**
	 * Shared with every listener created in run; they reach the activity as task.host.activity.
	 */
	final HtmlModeHost host;

	HtmlModeInitTask(HtmlModeHost host) {
		this.host = host;
	}
	
	public final void run() {
		host.activity.titleSuffix = "";
		// sourceUrl is set first because loadUrl and the debug log at the end both read it.
		host.activity.sourceUrl = host.activity.webModeInfo.url;
		HtmlModeActivity.setToolbarLayout(host.activity, (LinearLayout) host.activity.findViewById(R.id.htmltool));
		HtmlModeActivity.setBackButton(host.activity, (ImageView) host.activity.findViewById(R.id.backbutton));
		HtmlModeActivity.setForwardButton(host.activity, (ImageView) host.activity.findViewById(R.id.forwardbutton));
		HtmlModeActivity.setCloseButton(host.activity, (ImageView) host.activity.findViewById(R.id.closebutton));
		HtmlModeActivity.setRefreshButton(host.activity, (ImageView) host.activity.findViewById(R.id.refreshbutton));
		HtmlModeActivity.setHomeButton(host.activity, (ImageView) host.activity.findViewById(R.id.homebutton));
		HtmlModeActivity.setMenuButton(host.activity, (ImageView) host.activity.findViewById(R.id.menubutton));
		// The menu button is hidden whether or not the toolbar is enabled.
		HtmlModeActivity.getMenuButton(host.activity).setVisibility(View.GONE);
		// Each getter below returns the view stored by the matching setter above, so the setters
		// must run first.
		if (host.activity.webModeInfo.toolbarEnabled) {
			HtmlModeActivity.getBackButton(host.activity).setOnClickListener(new ExitPromptListener(this));

			HtmlModeActivity.getForwardButton(host.activity).setOnClickListener(new ToolbarClickListener(this));

			HtmlModeActivity.getRefreshButton(host.activity).setOnClickListener(new ReloadClickListener(this));

			HtmlModeActivity.getHomeButton(host.activity).setOnClickListener(new ExitPromptHandler(this));

			HtmlModeActivity.getHomeButton(host.activity).setOnTouchListener(new HtmlModeTouchListener(this));

			HtmlModeActivity.getCloseButton(host.activity).setOnTouchListener(new ToolbarDragListener(this));
		} else {
			HtmlModeActivity.getHomeButton(host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getCloseButton(host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbarLayout(host.activity).setVisibility(View.GONE);
		}
		// Every WebView call after this reads the field assigned here, so it must come before the
		// configuration.
		host.activity.webView = ((WebView) host.activity.findViewById(R.id.webView1));

		host.activity.webView.getSettings().setJavaScriptEnabled(true);
		host.activity.webView.getSettings().setSaveFormData(false);
		host.activity.webView.getSettings().setSavePassword(false);
		host.activity.webView.getSettings().setSupportZoom(false);
		host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		host.activity.webView.requestFocus(View.FOCUS_DOWN);

		host.activity.webView.getSettings().setDatabaseEnabled(true);
		host.activity.webView.getSettings().setDomStorageEnabled(true);
		// A plain WebChromeClient is handed to the wrapper along with this task.
		host.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		host.activity.webView.setOnTouchListener(new ShowControlsTouchListener(this));
		host.activity.webView.setDownloadListener(new WebDownloadListener(this));

		host.activity.webView.getSettings().setSupportMultipleWindows(false);
		host.activity.webView.getSettings().setUseWideViewPort(true);
		host.activity.webView.getSettings().setLayoutAlgorithm(
				android.webkit.WebSettings.LayoutAlgorithm.NORMAL);
		host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);

		// Before 4.2 a page could reach every public method through the bridge, so it is left out there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// Registered before loadUrl, since an added interface is only visible to pages loaded
			// after it.
			host.activity.webView.addJavascriptInterface(
					new cn.ralrotra.client3767383.JavascriptInterface(host.activity), "zhuievent");
		}

		// The client is set before loadUrl so the first page load already goes through it.
		host.activity.webView.setWebViewClient(new WebViewClientWrapper(this));
		// Network images stay blocked for this first load; nothing in this method unblocks them.
		host.activity.webView.getSettings().setBlockNetworkImage(true);
		host.activity.webView.loadUrl(host.activity.sourceUrl);

		ImageUrlBuilder.log("ZhuiDebug", host.activity.sourceUrl);
	}
}
