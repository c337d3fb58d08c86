/*
 * Each press first steps back once in the WebView's history. Only when canGoBack is false does it
 * show the exit alert, whose confirm runs ExitDialogClickListener and whose cancel just closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3767383.R;

/** The toolbar's back button: back in the page's history, or, with none, asks to exit the app. */
final class ExitPromptListener implements View.OnClickListener {
    final HtmlModeInitTask task;

    ExitPromptListener(HtmlModeInitTask task) {
        this.task = task;
    }

    public final void onClick(View v) {
        if (task.host.activity.webView.canGoBack()) {
            task.host.activity.webView.goBack();
            // Returning here keeps a press that steps back in history from also showing the exit
            // prompt.
            return;
        }
        new AlertDialog.Builder(task.host.activity).setIcon(R.drawable.alert).setTitle(R.string.dialog_title_info)
                .setMessage(R.string.exit_confirm).setPositiveButton(R.string.btn_confirm, new ExitDialogClickListener(this))
                .setNegativeButton(R.string.btn_cancel, null).show();
    }
}
