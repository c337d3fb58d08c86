/*
 * Builds the login screen. It inflates its layout into itself, passes the user name and password
 * fields to a LoginClickListener on the submit button, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.LoginActivity;
import cn.ralrotra.client3767383.R;

public final class LoginLayout extends RelativeLayout {

	public LoginLayout(LoginActivity activity, Context context) {
		super(context);
		// Set before the listener is created; LoginTask later reaches the activity through this
		// field.
		this.activity = activity;
		LayoutInflater.from(context).inflate(R.layout.login_layout, this);
        EditText usernameField = (EditText) findViewById(R.id.user_name);
        EditText passwordField = (EditText) findViewById(R.id.password);
        ((TextView) findViewById(R.id.login_submit)).setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
        activity.setTitleText(getResources().getString(R.string.login), null);
	}

	final LoginActivity activity;

}
