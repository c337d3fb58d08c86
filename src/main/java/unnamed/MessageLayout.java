/*
 * Inflates the light progress layout and exposes its wheel and message text as public fields, so
 * callers can show, hide or change them directly.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;

public final class MessageLayout extends LinearLayout {

	public MessageLayout(BaseActivity activity, Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.progress_light, this);
		this.progressView = this.findViewById(R.id.progress_light_wheel);
		this.messageText = ((TextView) this.findViewById(R.id.progress_light_message));
	}

	public View progressView;
	public TextView messageText;

}
