/*
 * Negative-button handler for the load-error dialog: a tap finishes the activity that hosts the
 * detail page whose load failed, reached through the dialog runnable's owner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable dialogRunnable;

    ErrorDialogCancelListener (ErrorDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public final void onClick (DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(this.dialogRunnable.owner.pageView).finish();
    }
}
