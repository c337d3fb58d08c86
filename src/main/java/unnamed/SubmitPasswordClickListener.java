/*
 * Holds the change-password fields for PasswordChangeTask and starts that task on a new thread on
 * every click, without checking the fields first. Every tap therefore sends its own request.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3767383.ChangePasswordActivity;

final class SubmitPasswordClickListener implements View.OnClickListener {

	final ChangePasswordLayout layout;
	final EditText oldPassword;
	final EditText newPassword;

	SubmitPasswordClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity, EditText oldPassword,
			EditText newPassword) {
		this.layout = layout;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	public final void onClick(View v) {
		new Thread(new PasswordChangeTask(this)).start();
	}

}
