/*
 * Dialog button listener that, on click, shows a processing progress dialog and hands it to the
 * activity. It then starts a new PaymentTask with the activity's tids and tid, the activity passed
 * twice, and the value 2.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.WeShopPayActivity;

/** "Try again" after the card pay plug-in could not start: asks the server for a new payment. */
final class PaymentRetryListener implements DialogInterface.OnClickListener {
    private final PaymentTask task;

    PaymentRetryListener(PaymentTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WeShopPayActivity activity = task.activity;
        WeShopPayActivity.setProgressDialog(activity, ProgressDialog.show(activity, "", activity.getString(R.string.processing)));
        new PaymentTask(activity, WeShopPayActivity.getTids(activity), WeShopPayActivity.getTid(activity), activity, 2).execute();
    }
}
