/*
 * The click only dismisses the dialog. The DownloadListener passed to the constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** Declines a download a page started. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {

    public DownloadCancelListener(DownloadListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
