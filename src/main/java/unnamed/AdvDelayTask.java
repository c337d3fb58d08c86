/*
 * Posts the popup's hide task on the shared handler so that it runs after the configured delay,
 * for example 5000 ms when delaySeconds is 5.
 */
package unnamed;

import cn.ralrotra.client3767383.PhoneGap;

final class AdvDelayTask implements Runnable {
	private AdvPopupTask task;

	AdvDelayTask(AdvPopupTask task) {
		this.task = task;
	}

	public final void run() {
		this.task.phoneGap.handler.postDelayed(PhoneGap.getHideTask(this.task.phoneGap),
				this.task.phoneGap.advConfig.delaySeconds * 1000L);
	}
}
