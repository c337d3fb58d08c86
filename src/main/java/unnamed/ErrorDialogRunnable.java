package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3767383.view.WeiboDetailPageView;

/**
 * Posted to show a load error with Retry and Cancel buttons.
 */
final class ErrorDialogRunnable implements Runnable {
    final HtmlLoadRunnable owner;
    private Exception error;

    ErrorDialogRunnable (HtmlLoadRunnable owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run () {
        // Any failure while building or showing the dialog is only logged.
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.owner.pageView)).setIcon(2130837672).setTitle(2131165224).
                setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ErrorDialogRetryListener2(this)).
                setNegativeButton(2131165225, new ErrorDialogCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
