/*
 * Positive-button handler of the exit confirmation dialog raised by HtmlModeTouchListener. It sets
 * the activity result to OK and asks the application to exit. It then ends the process with
 * System.exit as the last step.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3767383.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    private HtmlModeTouchListener parent;

    ExitConfirmListener(HtmlModeTouchListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        this.parent.owner.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApplication();
        System.exit(0);
    }
}
