/*
 * Timer task that, on each run, sends a message with what 1 to the layout's handler, so the flip
 * runs on the handler's looper thread rather than on the timer's thread.
 */
package unnamed;

import android.os.Message;

import cn.ralrotra.client3767383.component.ModulePageLayout;

import java.util.TimerTask;

public final class PageFlipTask extends TimerTask
{
	private ModulePageLayout layout;

	public PageFlipTask(ModulePageLayout modulePageLayout)
	{
		this.layout = modulePageLayout;
	}

	@Override
	public final void run()
	{
		Message message = new Message();
		message.what = 1;
		this.layout.handler.sendMessage(message);
	}
}
