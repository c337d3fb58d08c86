/*
 * Web view client for the image viewer. When a page fails to load, it shows a long toast with the
 * load-error text and the WebView's error description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3767383.ImageViewerActivity;
import cn.ralrotra.client3767383.R;

public final class ViewerWebClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ViewerWebClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(activity, activity.getString(R.string.page_load_error) + ": " + description, Toast.LENGTH_LONG).show();
	}

	public final void onPageFinished(WebView webView, String url) {
		// Completion of a page gets only the default WebViewClient behavior; nothing else is done
		// here.
		super.onPageFinished(webView, url);
	}
}
