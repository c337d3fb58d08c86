/*
 * Passes the stored URL in an ACTION_VIEW intent, started from MyApplication.currentActivity, so
 * whichever app handles the link does the download. The dialog is not dismissed here.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.ralrotra.client3767383.MyApplication;

/** Confirms a download a page started: the file's address goes to the system, which fetches it. */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final String url;

    public DownloadConfirmListener(DownloadListener listener, String url) {
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // currentActivity must be set when the user confirms. Uri.parse does not validate the URL.
        MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
