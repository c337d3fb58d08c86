/*
 * Click handler that shows a confirm dialog. Confirming passes this listener, and so its parent
 * adapter, to LogoutConfirmListener. Cancel has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3767383.R;

/** The logout option: asks first, then logs out at the server (LogoutConfirmListener). */
final class LogoutOptionClickListener implements View.OnClickListener {
    final OptionListAdapter parent;

    LogoutOptionClickListener(OptionListAdapter parent) {
        this.parent = parent;
    }

    public void onClick(View v) {
        new AlertDialog.Builder(parent.activity).setTitle(R.string.dialog_title_info).setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.btn_confirm, new LogoutConfirmListener(this))
                .setNegativeButton(R.string.btn_cancel, null).show();
    }
}
