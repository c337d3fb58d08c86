/*
 * On submit, reads and trims the four registration fields. When name and phone are both non-empty,
 * it passes them with both passwords to RegRequestRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3767383.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	final RegFormView form;
	private EditText nameInput;
	private EditText phoneInput;
	private EditText passwordInput;
	private EditText confirmInput;

	/**
	 * The activity argument is accepted but not stored.
	 */
	RegSubmitListener(RegFormView form, RegActivity activity, EditText nameInput, EditText phoneInput, EditText passwordInput, EditText confirmInput) {
		this.form = form;
		this.nameInput = nameInput;
		this.phoneInput = phoneInput;
		this.passwordInput = passwordInput;
		this.confirmInput = confirmInput;
	}

	public final void onClick(View v) {
		String userName = nameInput.getText().toString().trim();
		String phoneNum = phoneInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		String passwordConfirm = confirmInput.getText().toString().trim();
		// Only name and phone are checked here, and a blank one makes the tap do nothing without
		// feedback; the passwords are not compared at this point.
		if (userName != null && phoneNum != null && !userName.equals("")
				&& !phoneNum.equals("")) {
			new Thread(new RegRequestRunnable(this, userName, phoneNum, password,
					passwordConfirm)).start();
		}
	}
}
