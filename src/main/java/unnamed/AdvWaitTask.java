/*
 * Handler step that AdvPopupTask posts before its fade wait; it only calls PhoneGap.showAdv.
 */
package unnamed;

import cn.ralrotra.client3767383.PhoneGap;

final class AdvWaitTask implements Runnable {
	private AdvPopupTask task;

	AdvWaitTask(AdvPopupTask task) {
		this.task = task;
	}

	public final void run() {
		PhoneGap.showAdv(this.task.phoneGap);
	}
}
