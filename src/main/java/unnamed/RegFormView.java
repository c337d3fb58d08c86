/*
 * Registration form view. It inflates the input layout into itself, finds the name, phone,
 * password and confirmation fields, binds them to a RegSubmitListener on the submit button, and
 * sets the activity's title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.RegActivity;

public final class RegFormView extends RelativeLayout {
	final RegActivity activity;

	public RegFormView(final RegActivity activity, Context context) {
		super(context);

		this.activity = activity;

		// Inflating with this view as the root attaches the layout's children here, so the
		// findViewById calls on this view find them.
		inflate(context, R.layout.forminputlayout2, this);

		EditText nameInput = (EditText) findViewById(R.id.nameinput);
		EditText phoneInput = (EditText) findViewById(R.id.phoneinput);
		EditText passwordInput = (EditText) findViewById(R.id.passwordinput);
		EditText passwordConfirmInput = (EditText) findViewById(R.id.passwordagin);

		TextView submit = (TextView) findViewById(R.id.regsubmit);
		submit.setOnClickListener(new RegSubmitListener(this, activity, nameInput, phoneInput, passwordInput, passwordConfirmInput));

		activity.setTitleText(getResources().getString(R.string.entername), null);
	}
}
