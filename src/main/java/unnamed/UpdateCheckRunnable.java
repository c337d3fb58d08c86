/*
 * Asks the update endpoint for the latest software details and posts the outcome to the option
 * list activity's handler. On success it builds a text of version, date and size with the resource
 * labels. It passes that text and the download URL to the success runnable. A failed status goes
 * to the failure runnable with the parsed info, and any exception goes to the error runnable.
 */
package unnamed;

import cn.ralrotra.client3767383.OptionListActivity;
import cn.ralrotra.client3767383.R;

final class UpdateCheckRunnable implements Runnable {

	final UpdateCheckClickListener owner;

	UpdateCheckRunnable(UpdateCheckClickListener listener) {
		this.owner = listener;
	}

	@Override
	public final void run() {
		try {
			final OptionListActivity activity = owner.adapter.activity;
			String url = UrlBuilder.getBaseUrl(activity, "") + "/utility/Update." + UrlBuilder.extension;
			url += ("?" + UrlBuilder.getCommonParams(activity));
			UpdateInfo softwareInfo = new UpdateInfo(HttpClient.request(activity, url, 0, true, true));
			if (softwareInfo.status.success) {
				// Example: three lines of label：version, label：date and label：size joined by
				// newlines, each using the full-width colon.
				String softwareDate = owner.adapter.activity.getString(R.string.softwaredate) + "："
						+ softwareInfo.version + "\n"
						+ owner.adapter.activity.getString(R.string.datetitle) + "：" + softwareInfo.date + "\n"
						+ owner.adapter.activity.getString(R.string.sizetitle) + "：" + softwareInfo.size;
				String upgradeUrl = softwareInfo.downloadUrl;
				owner.adapter.activity.handler.post(new UpdateSuccessRunnable(this, softwareDate, upgradeUrl));
			} else {
				owner.adapter.activity.handler.post(new UpdateFailureRunnable(this, softwareInfo));
			}
		} catch (Exception e) {
			// The exception itself is handed over, so the UI-thread runnable decides how to report
			// it.
			owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
