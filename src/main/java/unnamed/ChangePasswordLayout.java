/*
 * Builds the change-password screen. It inflates its layout into itself, hands both password
 * fields to a SubmitPasswordClickListener on the submit button, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.ChangePasswordActivity;
import cn.ralrotra.client3767383.R;

public final class ChangePasswordLayout extends RelativeLayout {

	public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
		super(context);
		// The activity is stored before the listener is created, because the submit task later
		// reaches the activity through this layout's field.
		this.activity = activity;
		LayoutInflater.from(context).inflate(R.layout.change_password_layout, this);
        EditText oldPasswordInput = (EditText) findViewById(R.id.old_password);
        EditText newPasswordInput = (EditText) findViewById(R.id.new_password);
        ((TextView) findViewById(R.id.change_password_submit)).setOnClickListener(new SubmitPasswordClickListener(this, activity, oldPasswordInput, newPasswordInput));
        activity.setTitleText(getResources().getString(R.string.change_password), null);
	}

	final ChangePasswordActivity activity;

}
