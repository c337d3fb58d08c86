/*
 * Builds and shows the alert for a failed load, using the caught exception's message as its text
 * and wiring a retry button and an OK button to the two listeners, each of which receives this
 * runnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeiboDetailPageView;

final class ErrorDialogRunnable implements Runnable {
    /**
     * Package-visible so both button listeners can reach the owner's page view.
     */
    final HtmlLoadRunnable owner;
    private Exception error;

    ErrorDialogRunnable (HtmlLoadRunnable owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run () {
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.owner.pageView)).setIcon(R.drawable.alert).setTitle(R.string.dialog_title_info).
                setMessage(this.error.getMessage()).setPositiveButton(R.string.btn_retry, new ErrorDialogRetryListener2(this)).
                setNegativeButton(R.string.btn_ok, new ErrorDialogCancelListener(this)).show();
        } catch (Exception e) {
            // Failures while building or showing the dialog are only logged.
            e.printStackTrace();
        }
    }
}
