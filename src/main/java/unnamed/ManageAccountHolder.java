/*
 * Click handler for the account option that branches on MyApplication.loggedIn. When nobody is
 * logged in, it starts LoginActivity with isExtends set to true and returns. When someone is, it
 * shows the current user in a dialog whose confirm button passes this holder to
 * ManageAccountOpenListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.LoginActivity;
import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.R;

/**
 * The account option: tells who is logged in and offers account management; when nobody is, it
 * opens the login.
 */
final class ManageAccountHolder implements View.OnClickListener {
    final OptionListAdapter parent;

    ManageAccountHolder(OptionListAdapter parent) {
        this.parent = parent;
    }

    public void onClick(View v) {
        if (!MyApplication.loggedIn) {
            parent.activity.startActivity(new Intent(parent.activity, LoginActivity.class).putExtra("isExtends", true));
            return;
        }
        // The logged_in_as string is formatted with MyApplication.currentUser as its argument;
        // cancel only closes the dialog.
        new AlertDialog.Builder(parent.activity).setTitle(R.string.user)
                .setMessage(parent.activity.getString(R.string.logged_in_as, MyApplication.currentUser))
                .setPositiveButton(R.string.manage_account, new ManageAccountOpenListener(this))
                .setNegativeButton(R.string.btn_cancel, null).show();
    }
}
