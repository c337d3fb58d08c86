/*
 * Receives download messages on the given looper and drives the activity's download dialog.
 * Message 0 sets the maximum to 100, 1 sets the percentage, 2 shows the final text and installs
 * the saved APK, and -1 shows the "error" string from the message bundle.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.WeShopPayActivity;

public final class PaymentHandler extends Handler {
	private WeShopPayActivity activity;

	public PaymentHandler(final WeShopPayActivity activity, Looper looper) {
		super(looper);

		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			Log.i("msg what", String.valueOf(msg.what));
			int progress;

			switch (msg.what) {
			case 0:
				WeShopPayActivity.getDownloadDialog(activity).setMax(100);
				break;
			case 1:
				// The percentage comes from the activity's counters: 51200 of 204800 bytes gives
				// 5120000 / 204800 = 25.
				progress = (int) ((activity.downloadedBytes * 100) / activity.totalBytes);
				WeShopPayActivity.getDownloadDialog(activity).setProgress(progress);
				break;
			case 2:
				WeShopPayActivity.getDownloadDialog(activity).setMessage(activity.getResources().getString(R.string.updating1));
				// The path matches the file ApkDownloadThread writes: the download directory plus
				// /umspay.apk.
				WeShopPayActivity.installApk(activity, activity.downloadDir + "/umspay.apk");
				break;
			case -1:
				String errMessage = msg.getData().getString("error");
				WeShopPayActivity.getDownloadDialog(activity).setMessage(errMessage);
				break;
			}
		}
		super.handleMessage(msg);
	}
}
