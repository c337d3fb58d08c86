/*
 * Fetches one page of ten chat messages for the current session off the UI thread. Success goes to
 * onLoadFinished, and failures are posted to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopMessageHistroyListView;

public final class MessageLoadTask implements Runnable {

	public MessageLoadTask(final WeShopMessageHistroyListView weShopMessageHistroyListView) {
		view = weShopMessageHistroyListView;
	}

	final WeShopMessageHistroyListView view;

	@Override
	public void run() {
		// On success the flag stays set until MessageListUpdateTask clears it, which blocks a
		// second load in the meantime.
		view.isLoading = true;
		try {
			view.result = ImageUrlBuilder.fetchChatMessages(view.getActivity(),
					view.getChatTarget().sessionId, 10,
					view.getPage());
			if (view.result.status.success) {
				view.onLoadFinished();
			} else {
				// A failed status clears the flag as an exception does, so a later load can start.
				view.isLoading = false;
				view.getHandler().post(new MessageLoadFailedTask(this));
			}
		} catch (final Exception e) {
			view.isLoading = false;
			view.getHandler().post(new MessageLoadErrorTask(this, e));
		}
	}
}
