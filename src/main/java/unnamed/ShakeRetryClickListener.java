/*
 * On the no-result dialog's button, it dismisses the dialog and re-arms the CShakeView's
 * ShakeDetector, which trigger had disarmed, so the next shake is handled again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.CShakeView;

/** Closes the "nothing found" dialog; the next shake tries again. */
final class ShakeRetryClickListener implements DialogInterface.OnClickListener {
    private final ShakeErrorDialogRunnable runnable;

    ShakeRetryClickListener(ShakeErrorDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        CShakeView.getShakeDetector(runnable.view).arm();
    }
}
