/*
 * Runnable built around a PayCheckTask. When it runs, it dismisses that task's dialog and, through
 * ImageUrlBuilder.showDialog, shows an info dialog with the message and the fail button drawable.
 */
package unnamed;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.WeShopPayActivity;

/** The pay check found the orders unpaid (or could not ask): closes its dialog and says so. */
final class PayCheckFailTask implements Runnable {
    private final PayCheckTask owner;

    PayCheckFailTask(PayCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The activity is reached through the task's owner, so owner.owner must still hold it when
        // this runs.
        WeShopPayActivity activity = owner.owner.activity;
        owner.dialog.dismiss();
        ImageUrlBuilder.showDialog(activity, activity.getString(R.string.dialog_title_info),
                activity.getString(R.string.pay_not_received), R.drawable.dialog_button_fail);
    }
}
