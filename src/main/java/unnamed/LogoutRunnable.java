/*
 * Performs the logout request on the thread started by the confirm listener. It then posts the
 * success or failure runnable to the activity's handler, based on the StatusInfo object in the
 * response.
 */
package unnamed;

final class LogoutRunnable implements Runnable {

	final LogoutConfirmListener owner;

	LogoutRunnable(LogoutConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			String url = UrlBuilder.getBaseUrl(owner.owner.parent.activity, "") + "/weshop/login/WsUserLogout." + UrlBuilder.extension;
			url += ("?" + UrlBuilder.getCommonParams(owner.owner.parent.activity));
			StatusInfo info = new StatusInfo(HttpClient.request(owner.owner.parent.activity, url, 0, true, false).getJSONObject("StatusInfo"));
			if (info.success) {
				owner.owner.parent.activity.handler.post(new LogoutSuccessRunnable(this));
			} else {
				owner.owner.parent.activity.handler.post(new LogoutFailureRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An exception also posts the failure runnable, so the progress dialog is closed on
			// every path.
			owner.owner.parent.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}
