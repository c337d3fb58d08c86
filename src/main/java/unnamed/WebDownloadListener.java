/*
 * Ignores the user agent, content disposition, type and length. It only asks the system to view
 * the download address through task.host.activity, so this listener saves no file itself.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** A download from the page goes to the system, which fetches the file. */
final class WebDownloadListener implements DownloadListener {
    private final HtmlModeInitTask task;

    WebDownloadListener(HtmlModeInitTask task) {
        this.task = task;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        task.host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
