package unnamed;

import android.view.View;

/** The toolbar's refresh button: loads the page again. */
final class ForwardClickListener implements View.OnClickListener {
    private final HtmlModeInitTask task;

    ForwardClickListener(HtmlModeInitTask task) {
        this.task = task;
    }

    public final void onClick(View v) {
        task.host.activity.webView.reload();
    }
}
