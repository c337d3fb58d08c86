/*
 * Dialog button listener that, on click, shows a processing progress dialog, hands it to the
 * activity, and starts a new PaylistPaymentTask. The new task gets the activity's payInfo, the
 * activity passed twice, and the value 2.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3767383.PaylistActivity;
import cn.ralrotra.client3767383.R;

/** "Retry" after the card pay plug-in could not start: asks the server for a new payment. */
final class PaylistRetryListener implements DialogInterface.OnClickListener {
    private final PaylistPaymentTask task;

    PaylistRetryListener(PaylistPaymentTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PaylistActivity activity = task.activity;
        PaylistActivity.setProgressDialog(activity, ProgressDialog.show(activity, "", activity.getString(R.string.processing)));
        new PaylistPaymentTask(activity, activity.payInfo, activity, 2).execute();
    }
}
