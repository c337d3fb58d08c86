/*
 * Completes a switch to tab 1 on the detail page, reaching the page, data and activity through the
 * listener's updater.
 */
package unnamed;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeiboDetailPageView;

final class Tab1LoadRunnable implements Runnable {
	private Tab1ClickListener listener;

	Tab1LoadRunnable(Tab1ClickListener listener) {
		super();
		this.listener = listener;
	}

	@Override
    public final void run() {
		// The forward tab gets the title colour and the comment tab the hint colour, the same
		// pairing DetailPageUpdater gives the forward tab.
		WeiboDetailPageView.getForwardTab(listener.updater.view).setTextColor(listener.updater.view
				.getResources().getColor(R.color.tab_title_color));
		WeiboDetailPageView.getCommentTab(listener.updater.view).setTextColor(listener.updater.view
				.getResources().getColor(R.color.tab_weibo_hint_color));
		// The forward adapter is built only the first time. Later switches reuse the stored one,
		// so its rows and footer persist.
		if (WeiboDetailPageView.getForwardAdapter(listener.updater.view) == null) {
			if (listener.updater.detail.forwardPage != null) {
				// With no forward page or no items, no adapter is set and the list keeps its
				// current adapter.
				if (listener.updater.detail.forwardPage.items.size() > 0) {
					WeiboDetailPageView.setForwardAdapter(listener.updater.view, new DetailListAdapter(
							listener.updater.view, listener.updater.activity, listener.updater.detail.forwardPage.items));
					if (listener.updater.detail.forwardPage.nextPage != null) {
						WeiboDetailPageView.getForwardAdapter(listener.updater.view).items.add(new FooterItem(WeiboDetailPageView.getActivity(listener.updater.view).getString(R.string.weibo_base_page_retry_default)));
						// Records the next forward page on the view once the retry footer is
						// added.
						WeiboDetailPageView.setForwardPage(listener.updater.view, listener.updater.detail.forwardPage.nextPage);
					}
					WeiboDetailPageView.getListView(listener.updater.view).setAdapter(WeiboDetailPageView.getForwardAdapter(listener.updater.view));
				}
			}
		} else {
			WeiboDetailPageView.getListView(listener.updater.view).setAdapter(WeiboDetailPageView.getForwardAdapter(listener.updater.view));
		}
		// The dialog is dismissed and the tab recorded as 1 on every path, including the empty
		// one.
		WeiboDetailPageView.getProgressDialog(listener.updater.view).dismiss();
		WeiboDetailPageView.setCurrentTab(listener.updater.view, (byte) 1);
    }
}
