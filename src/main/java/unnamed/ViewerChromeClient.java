/*
 * Chrome client that passes page load progress to the viewer activity's window progress. That
 * progress runs from 0 to 10000, so the page's 0 to 100 value is multiplied by 100, turning 45
 * into 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3767383.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public ViewerChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(WebView webView, int progress) {
		activity.setProgress(progress * 100);
	}
}
