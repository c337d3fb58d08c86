/*
 * Runnable that turns a failed full-list load into UI. It first runs the view's reload listener
 * callback and hides the footer, then shows a dialog with the exception's message. Retry hands the
 * view to ListFullRetryListener, and finish closes the view's host activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.CListFullView;

/** Posted when a load of the full list failed: offers to retry or to close the screen. */
final class ListFullErrorTask implements Runnable {
    private final ListFullLoadTask task;
    private final Exception error;

    ListFullErrorTask(ListFullLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public void run() {
        final CListFullView view = task.listView;
        // Both steps run before the dialog opens, so the footer is already hidden while the user
        // decides.
        new ListFullReloadListener(view).onCallback();
        CListFullView.getFooterView(view).setVisibility(View.GONE);
        new AlertDialog.Builder(CListFullView.getHostActivity(view)).setIcon(R.drawable.icon)
                .setTitle(R.string.service_not_avaliable_title).setMessage(error.getMessage())
                .setPositiveButton(R.string.service_retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new ListFullRetryListener(view).onReload();
                    }
                })
                .setNegativeButton(R.string.service_finish, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CListFullView.getHostActivity(view).finish();
                    }
                }).show();
    }
}
