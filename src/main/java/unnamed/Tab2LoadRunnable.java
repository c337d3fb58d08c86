/*
 * Completes a switch to tab 2 on the detail page, reaching the page, data and activity through the
 * listener's updater.
 */
package unnamed;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeiboDetailPageView;

final class Tab2LoadRunnable implements Runnable {
	private Tab2ClickListener listener;

	Tab2LoadRunnable(Tab2ClickListener listener) {
		super();
		this.listener = listener;
	}

	@Override
    public final void run() {
		// The comment tab gets the title colour and the forward tab the hint colour, the reverse
		// of Tab1LoadRunnable.
		WeiboDetailPageView.getCommentTab(listener.updater.view).setTextColor(listener.updater.view
				.getResources().getColor(R.color.tab_title_color));
		WeiboDetailPageView.getForwardTab(listener.updater.view).setTextColor(listener.updater.view
				.getResources().getColor(R.color.tab_weibo_hint_color));
		// The comment adapter is built only the first time. Later switches reuse the stored one,
		// so its rows and footer persist.
		if (WeiboDetailPageView.getCommentAdapter(listener.updater.view) == null) {
			if (listener.updater.detail.commentPage != null) {
				// With no comment page or no items, no adapter is set and the list keeps its
				// current adapter.
				if (listener.updater.detail.commentPage.items.size() > 0) {
					WeiboDetailPageView.setCommentAdapter(listener.updater.view, new DetailListAdapter(
							listener.updater.view, listener.updater.activity, listener.updater.detail.commentPage.items));
					if (listener.updater.detail.commentPage.nextPage != null) {
						WeiboDetailPageView.getCommentAdapter(listener.updater.view).items.add(new FooterItem(WeiboDetailPageView.getActivity(listener.updater.view).getString(R.string.weibo_base_page_retry_default)));
						// Records the next comment page on the view once the retry footer is
						// added.
						WeiboDetailPageView.setCommentPage(listener.updater.view, listener.updater.detail.commentPage.nextPage);
					}
					WeiboDetailPageView.getListView(listener.updater.view).setAdapter(
							WeiboDetailPageView.getCommentAdapter(listener.updater.view));
				}
			}
		} else {
			WeiboDetailPageView.getListView(listener.updater.view).setAdapter(WeiboDetailPageView.getCommentAdapter(listener.updater.view));
		}
		// The dialog is dismissed and the tab recorded as 2 on every path, including the empty
		// one.
		WeiboDetailPageView.getProgressDialog(listener.updater.view).dismiss();
		WeiboDetailPageView.setCurrentTab(listener.updater.view, (byte) 2);
    }
}
