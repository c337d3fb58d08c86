/*
 * Runnable that sets the application's exit flag back to false through MyApplication's static
 * setter.
 */
package unnamed;

import cn.ralrotra.client3767383.MyApplication;

public final class ResetExitFlagRunnable implements Runnable {
	private MyApplication application;

	public ResetExitFlagRunnable(MyApplication application) {
		this.application = application;
	}

	public final void run() {
		MyApplication.setExitFlag(application, false);
	}
}
