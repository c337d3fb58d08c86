/*
 * Retry handler for the load-error dialog: it starts the page view's load runnable on a new Thread
 * and then shows the page's progress dialog while that load runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

final class ErrorDialogRetryListener2 implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable dialogRunnable;

    ErrorDialogRetryListener2 (ErrorDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public final void onClick (DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageView.getLoadRunnable(this.dialogRunnable.owner.pageView)).start();
        WeiboDetailPageView.getProgressDialog(this.dialogRunnable.owner.pageView).show();
    }
}
