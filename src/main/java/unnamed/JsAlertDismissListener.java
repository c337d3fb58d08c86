/*
 * Button handler for a web page's alert dialog; whichever button it is attached to, a click only
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.MyWebChromeClient;

/** The close button of a page's alert: closes the dialog. */
public final class JsAlertDismissListener implements DialogInterface.OnClickListener {

    public JsAlertDismissListener(MyWebChromeClient client) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
