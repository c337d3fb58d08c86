package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.ActionView;

public final class CommentLengthWatcher implements TextWatcher {
	private ActionView actionView;
	private ComposeBoxView inputHolder;

	public CommentLengthWatcher(ActionView av, ComposeBoxView cv) {
		this.actionView = av;
		this.inputHolder = cv;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		this.inputHolder.counterText.setText(this.inputHolder.inputText.getText().length() + this.actionView.getResources().getString(R.string.zhan));
		// Calling setText on the input runs this watcher again with 140 characters, so the counter
		// reads 140 and is set to the normal color before this outer call turns it red.
		if (this.inputHolder.inputText.getText().length() > 140) {
			this.inputHolder.inputText.setText(this.inputHolder.inputText.getText().subSequence(0, 140));
			this.inputHolder.counterText.setTextColor(Color.RED);
		} else {
			this.inputHolder.counterText.setTextColor(this.actionView.getResources().getColor(2131230817));
		}
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (this.inputHolder.inputText.getText().length() > 140) {
			this.inputHolder.inputText.getText().subSequence(0, 140);
		}
	}
}
