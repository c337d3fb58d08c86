package unnamed;

import cn.ralrotra.client3767383.view.WeShopMessageHistroyListView;

/**
 * Loads page getPage() of the chat with the target's sessionId, 10 messages per page. Error
 * display is posted to the view's handler.
 */
public final class MessageLoadTask implements Runnable {

	public MessageLoadTask(final WeShopMessageHistroyListView weShopMessageHistroyListView) {
		activity = weShopMessageHistroyListView;
	}

	final WeShopMessageHistroyListView activity;

	@Override
	public void run() {
		activity.isLoading = true;
		try {
			activity.result = ImageUrlBuilder.fetchChatMessages(activity.getActivity(),
					activity.getChatTarget().sessionId, 10,
					activity.getPage());
			if (activity.result.status.success) {
				activity.onLoadFinished();
			} else {
				// A failed status clears the flag as an exception does, so a later load can start.
				activity.isLoading = false;
				activity.getHandler().post(new MessageLoadSuccessTask(this));
			}
		} catch (final Exception e) {
			// Cleared before posting the error, so a later load can start.
			activity.isLoading = false;
			activity.getHandler().post(new MessageLoadErrorTask(this, e));
		}
	}
}
