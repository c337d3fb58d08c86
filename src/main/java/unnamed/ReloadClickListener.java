/*
 * Reloads the activity's web view directly, through the HtmlModeInitTask's host, without going
 * through a ReloadCallback.
 */
package unnamed;

import android.view.View;

/** The toolbar's refresh button: loads the page again. */
final class ReloadClickListener implements View.OnClickListener {
    private final HtmlModeInitTask task;

    ReloadClickListener(HtmlModeInitTask task) {
        this.task = task;
    }

    public final void onClick(View v) {
        task.host.activity.webView.reload();
    }
}
