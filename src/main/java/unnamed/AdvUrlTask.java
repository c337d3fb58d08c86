/*
 * Last popup step: opens the "url" extra from the activity's launching intent through
 * PhoneGap.openUrl.
 */
package unnamed;

import cn.ralrotra.client3767383.PhoneGap;

final class AdvUrlTask implements Runnable {
	private AdvPopupTask task;

	AdvUrlTask(AdvPopupTask task) {
		this.task = task;
	}

	public final void run() {
		String url = task.phoneGap.getIntent().getStringExtra("url");
		PhoneGap.openUrl(this.task.phoneGap, url);
	}
}
