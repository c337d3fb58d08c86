/*
 * Checks the login form on click and starts the login request on a new thread. Both fields are
 * trimmed, and if either is empty the click does nothing and shows no message.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3767383.LoginActivity;

final class LoginClickListener implements View.OnClickListener {

	final LoginLayout layout;
	private EditText usernameField;
	private EditText passwordField;

	LoginClickListener(LoginLayout loginLayout, LoginActivity activity, EditText usernameField, EditText passwordField) {
		this.layout = loginLayout;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	public final void onClick(View v) {
		String username = this.usernameField.getText().toString().trim();
		String password = this.passwordField.getText().toString().trim();
		if ((username != null) && (password != null) && (!username.equals("")) && (!password.equals(""))) {
			// Each valid click starts its own thread, so repeated taps send repeated requests.
			new Thread(new LoginTask(this, username, password)).start();
		}
	}
}
