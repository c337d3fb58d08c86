/*
 * Responds to a web view download request by asking the user to confirm in a dialog. The positive
 * button hands the URL to a confirm listener, and the negative button goes to a cancel listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener
{

	public DownloadStartListener(InnerWebView innerWebView){}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength)
	{
		// The dialog uses MyApplication.currentContext, so it appears on whatever context that
		// static holds. User agent, MIME type and length are not used.
		new AlertDialog.Builder(MyApplication.currentContext)
				.setIcon(R.drawable.alert)
				.setTitle(R.string.InnerWebView_str6)
				.setMessage(R.string.InnerWebView_str7)
				.setPositiveButton(
						R.string.action_ok_str,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(
						R.string.action_cancel_str,
						new DownloadCancelListener(this)).show();
	}
}
