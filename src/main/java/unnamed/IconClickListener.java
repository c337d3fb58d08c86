/*
 * Click listener for the loaded icon. When the icon task has items, it dispatches the first item's
 * action and removes the pending load runnable from the activity's handler. It then hides the root
 * layout. With an empty list it does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    public final void onClick(View v) {
        if (this.task.items.size() > 0) {
            ActionDispatcher.dispatch(this.task.activity, (ActionItem) this.task.items.get(0), null);
            this.task.activity.handler.removeCallbacks(HtmlModeActivity.getLoadRunnable(task.activity));
            HtmlModeActivity.getRootLayout(task.activity).setVisibility(View.GONE);
        }
    }
}
