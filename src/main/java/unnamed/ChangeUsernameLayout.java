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
		this.activity = activity;
		LayoutInflater.from(context).inflate(R.layout.change_username_layout, this);
        EditText editText1 = (EditText) findViewById(R.id.nick_name);
        EditText editText2 = (EditText) findViewById(R.id.note_name);
        ((TextView) findViewById(R.id.change_username_submit)).setOnClickListener(new UsernameSubmitListener(this, activity, editText1, editText2));
        activity.setTitleText(getResources().getString(R.string.change_username), null);
	}

	final ChangeUsernameActivity activity;

}
