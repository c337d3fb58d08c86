/*
 * The click is ignored while HtmlModeActivity reports dragging or a moved button. Otherwise an
 * alert appears: confirm goes to BackDialogClickListener, and cancel, having a null listener, just
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3767383.HtmlModeActivity;
import cn.ralrotra.client3767383.R;

/**
 * The home button's click: asks whether to exit the app. Taps and drags on the button are
 * answered by its touch listener (HtmlModeTouchListener), so a click that follows one asks nothing.
 */
final class ExitPromptHandler implements View.OnClickListener {
    final HtmlModeInitTask task;

    ExitPromptHandler(HtmlModeInitTask task) {
        this.task = task;
    }

    public final void onClick(View v) {
        if (HtmlModeActivity.isDragging(task.host.activity) || HtmlModeActivity.hasMoved(task.host.activity)) {
            return;
        }
        new AlertDialog.Builder(task.host.activity).setIcon(R.drawable.alert).setTitle(R.string.dialog_title_info)
                .setMessage(R.string.exit_confirm).setPositiveButton(R.string.btn_confirm, new BackDialogClickListener(this))
                .setNegativeButton(R.string.btn_cancel, null).show();
    }
}
