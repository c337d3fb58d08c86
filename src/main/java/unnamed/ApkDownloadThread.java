/*
 * Downloads an APK on a background thread from the server base URL plus a resource path into the
 * activity's download directory. While it runs it updates the activity's byte counters and sends
 * start, progress and end messages that PaymentHandler shows in the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {
	private DownloadPromptListener owner;

	ApkDownloadThread(DownloadPromptListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			URL url = new URL(UrlBuilder.getBaseUrl(owner.activity, "") + owner.activity.getString(R.string.umspay_apk_path));

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			InputStream is = conn.getInputStream();

			// The total comes from the response's content length and is the divisor for the
			// percentage that the handler computes.
			owner.activity.totalBytes = conn.getContentLength();

			File newFile = new File(owner.activity.downloadDir + "/umspay.apk");
			FileOutputStream fos = new FileOutputStream(newFile);
			
			int bytesRead;
			int buffSize = 1024;
			byte[] buffer = new byte[buffSize];
			owner.activity.downloadedBytes = 0;

			// messages 0, 1 and 2 report start, progress and end of the download
			WeShopPayActivity.sendDownloadMessage(owner.activity, 0);
			
			while ((bytesRead = is.read(buffer)) != -1) {
				fos.write(buffer, 0, bytesRead);
				// The running count is stored on the activity before each progress message, so the
				// handler reads the latest value.
				owner.activity.downloadedBytes = owner.activity.downloadedBytes
						+ bytesRead;
				WeShopPayActivity.sendDownloadMessage(owner.activity, 1);
			}

			is.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The end message is sent outside the try, so it also goes out after an exception and the
		// handler still reaches its install step.
		WeShopPayActivity.sendDownloadMessage(owner.activity, 2);
	}
}
