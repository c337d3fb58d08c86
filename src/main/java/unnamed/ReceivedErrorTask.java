/*
 * Runs on the UI thread after a failed page load and shows an alert with the error's description.
 * Retry hands the reload to the view's ReloadCallback, and Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3767383.R;

/** A page failed to load: tells why, and offers to load it again. */
public final class ReceivedErrorTask implements Runnable {
    private final WebPageClient client;
    private final String description;

    public ReceivedErrorTask(WebPageClient client, String description) {
        this.client = client;
        this.description = description;
    }

    @Override
    public void run() {
        // The dialog is built on the web view's context, so that context must be able to host a
        // dialog.
        new AlertDialog.Builder(client.view.context).setTitle(R.string.page_load_error).setMessage(description)
                .setPositiveButton(R.string.btn_retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The reload itself is left to the owner's callback rather than done here.
                        client.view.reloadCallback.onReload();
                    }
                }).setNegativeButton(R.string.btn_cancel, null).show();
    }
}
