package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.ActionView;

public final class ComposeBoxView extends LinearLayout {
	public ImageView avatar;
	public Button sendButton;
	public EditText inputText;
	public TextView counterText;

	public ComposeBoxView(ActionView av,Context context) {
		super(context);
		// The layout must be inflated into this view first, or every findViewById below returns
		// null.
		inflate(context, R.layout.actionview_composebox, this);

		this.avatar = ((ImageView) findViewById(R.id.InputAvatar));
		this.sendButton = ((Button) findViewById(R.id.InputSend));
		this.inputText = ((EditText) findViewById(R.id.InputText));
		this.counterText = ((TextView) findViewById(R.id.InputCount));
	}
}
