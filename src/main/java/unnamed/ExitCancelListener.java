/*
 * The owner argument is not stored. cancel closes the dialog and also fires any cancel listener,
 * which a plain dismiss would not.
 */
package unnamed;

import android.content.DialogInterface;

/** Keeps the app open: closes the exit prompt. */
final class ExitCancelListener implements DialogInterface.OnClickListener {
    ExitCancelListener(HtmlModeTouchListener owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
