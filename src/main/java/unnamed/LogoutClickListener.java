/*
 * Click handler that asks for confirmation before logging out, or offers login choices when no
 * user is signed in. The choice rests on the username given at construction. A non-empty name
 * shows a confirm dialog wired to LogoutConfirmListener2. An empty name shows login, register and
 * later buttons. The dialog listeners reach the activity through the owner field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	private String username;
	final UserInfoView owner;

	LogoutClickListener(UserInfoView owner, UserInfoActivity activity, String username) {
		this.owner = owner;
		this.username = username;
	}

	@Override
	public final void onClick(View view) {
		// username must be non-null, because equals is called on it. An empty string marks the
		// signed-out state.
		if (!this.username.equals("")) {
			new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.alert)
					.setTitle(R.string.dialog_title_info)
					.setMessage(R.string.logout_confirm)
					.setPositiveButton(R.string.btn_confirm, new LogoutConfirmListener2(this))
					.setNegativeButton(R.string.btn_cancel, new DialogDismissListener(this.owner.activity)).show();
		} else {
			new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.alert)
					.setTitle(R.string.dialog_title_info)
					.setMessage(this.owner.activity.getString(R.string.login_required))
					.setPositiveButton(R.string.login_now, new LoginDialogListener(this))
					.setNeutralButton(R.string.register, new RegisterDialogListener(this))
					.setNegativeButton(R.string.login_later, new NoOpDialogListener(this.owner.activity)).show();
		}
	}
}
