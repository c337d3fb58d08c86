/*
 * Reaches the web view through task.host.activity at click time. When there is no forward history,
 * the tap does nothing.
 */
package unnamed;

import android.view.View;

/** The toolbar's forward button: forward in the page's history. */
final class ToolbarClickListener implements View.OnClickListener {
    private final HtmlModeInitTask task;

    ToolbarClickListener(HtmlModeInitTask task) {
        this.task = task;
    }

    public final void onClick(View v) {
        if (task.host.activity.webView.canGoForward()) {
            task.host.activity.webView.goForward();
        }
    }
}
