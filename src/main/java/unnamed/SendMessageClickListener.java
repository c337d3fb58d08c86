/*
 * Send button handler for MySendMessage: when a listener is set, it calls onSend and then hides
 * the soft keyboard for the input view. With no listener, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {
	
	private MySendMessage sendMessage;

	public SendMessageClickListener(MySendMessage sendMessage) {
		this.sendMessage = sendMessage;
	}

	@Override
	public final void onClick(View v) {
		if (MySendMessage.getListener(sendMessage) != null) {
			MySendMessage.getListener(sendMessage).onSend();
			MySendMessage.getInputManager(sendMessage).hideSoftInputFromWindow(MySendMessage.getInputView(sendMessage).getWindowToken(), 0);
		}

	}
}
