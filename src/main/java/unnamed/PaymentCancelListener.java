/*
 * Dialog button listener that only dismisses the dialog; it keeps nothing from the task it is
 * built with.
 */
package unnamed;

import android.content.DialogInterface;

/** Gives up the card payment that could not start; the pay methods stay to choose from. */
final class PaymentCancelListener implements DialogInterface.OnClickListener {
    PaymentCancelListener(PaymentTask task) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
