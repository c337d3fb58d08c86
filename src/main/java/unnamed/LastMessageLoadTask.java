package unnamed;

import cn.ralrotra.client3767383.view.WeShopMessageLastListView;

public final class LastMessageLoadTask implements Runnable {
	public LastMessageLoadTask(final WeShopMessageLastListView weShopMessageLastListView) {
		view = weShopMessageLastListView;
	}

	final WeShopMessageLastListView view;

	@Override
	public void run() {
		view.setLoading(true);
		try {
			// Requests page getPage() with 20 entries per page.
			view.setResult(ImageUrlBuilder.fetchLastMessages(
					view.getActivity(), 20, view.getPage()));
			if (view.getResult().status.success) {
				view.onLoadFinished();
			} else {
				// A failed status posts a task that shows the server's message; reset first, as for an
				// exception, so another load can start.
				view.setLoading(false);
				view.getHandler().post(new LastMessageLoadFailedTask(this));
			}
		} catch (final Exception e) {
			e.printStackTrace();
			// Reset before posting the error, so the scroll listener can start another load.
			view.setLoading(false);
			view.getHandler().post(new LastMessageLoadErrorTask(this, e));
		}
	}
}
