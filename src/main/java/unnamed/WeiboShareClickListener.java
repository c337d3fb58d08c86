/*
 * Builds a share request from the updater's detail page and starts ShareActivity with the action
 * item, a title, an image URL and a description as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.ShareActivity;
import cn.ralrotra.client3767383.view.WeiboDetailPageView;

/**
 * Opens ShareActivity with the page action, a title formatted with the user name, the image URL
 * and the plain text.
 */
final class WeiboShareClickListener implements View.OnClickListener {
	private DetailPageUpdater updater;

	WeiboShareClickListener(DetailPageUpdater updater) {
		super();
		this.updater = updater;
	}

	@Override
	public final void onClick(View v) {
		final Intent intent = new Intent(updater.activity,
				ShareActivity.class);
		intent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(updater.view));
		// The title is the share dialog string used as a format, with the post user's name as its
		// argument.
		intent.putExtra(
				"Title",
				String.format(WeiboDetailPageView.getActivity(updater.view).getString(
						R.string.weibo_base_page_share_dialog_title),
						updater.detail.item.user.name));

		if (updater.detail.item.image != null) {
			intent.putExtra("ImageURL", updater.detail.item.image.url);
		} else {
			// An empty string rather than a missing extra, so ImageURL is always present.
			intent.putExtra("ImageURL", "");
		}

		// The description joins all segment texts with no separator. The segments list must be
		// non-null.
		final StringBuffer sb = new StringBuffer();
		for (TextSegment ts : updater.detail.item.segments) {
			sb.append(ts.text);
		}
		intent.putExtra("Description", sb.toString());
		// The intent uses updater.activity as its context, but the page view's activity starts it.
		WeiboDetailPageView.getActivity(updater.view).startActivity(intent);
	}
}
