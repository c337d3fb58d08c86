/*
 * Builds the change-username screen. It inflates its layout into itself, gives the nickname and
 * note fields to a UsernameSubmitListener on the submit button, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.ChangeUsernameActivity;
import cn.ralrotra.client3767383.R;

public final class ChangeUsernameLayout extends RelativeLayout {

	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
		super(context);
		// The activity is stored before any listener below is created, so it is already set when a
		// listener reads it through this layout.
		this.activity = activity;
		LayoutInflater.from(context).inflate(R.layout.change_username_layout, this);
        EditText nickNameInput = (EditText) findViewById(R.id.nick_name);
        EditText noteNameInput = (EditText) findViewById(R.id.note_name);
        ((TextView) findViewById(R.id.change_username_submit)).setOnClickListener(new UsernameSubmitListener(this, activity, nickNameInput, noteNameInput));
        activity.setTitleText(getResources().getString(R.string.change_username), null);
	}

	final ChangeUsernameActivity activity;

}
