/*
 * Confirm-button handler for a download prompt. It builds a horizontal progress dialog on the
 * activity, shows it, starts ApkDownloadThread to fetch the file, and then dismisses the prompt.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.WeShopPayActivity;

public final class DownloadPromptListener implements DialogInterface.OnClickListener {
	final WeShopPayActivity activity;

	public DownloadPromptListener(final WeShopPayActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is stored on the activity, so that PaymentHandler can reach it through
		// getDownloadDialog when download messages arrive.
		WeShopPayActivity.setDownloadDialog(activity, new ProgressDialog(activity));
		WeShopPayActivity.getDownloadDialog(activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		WeShopPayActivity.getDownloadDialog(activity).setTitle(activity.getResources().getString(R.string.app_name));
		WeShopPayActivity.getDownloadDialog(activity).setMessage(activity.getResources().getString(R.string.updating));
		WeShopPayActivity.getDownloadDialog(activity).setIndeterminate(false);
		// Neither the back key nor a touch outside closes this dialog, so the user cannot dismiss
		// it while the download runs.
		WeShopPayActivity.getDownloadDialog(activity).setCancelable(false);
		WeShopPayActivity.getDownloadDialog(activity).setCanceledOnTouchOutside(false);
		WeShopPayActivity.getDownloadDialog(activity).setProgress(0);
		WeShopPayActivity.getDownloadDialog(activity).incrementProgressBy(1);
		WeShopPayActivity.getDownloadDialog(activity).show();
		
		new ApkDownloadThread(this).start();
		
		dialog.dismiss();
	}
}
