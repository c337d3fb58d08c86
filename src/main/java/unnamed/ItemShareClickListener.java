/*
 * Click handler that looks up the detail view's host activity and loaded detail through
 * WeShopDetailPageView's static accessors when the tap happens, so it always uses whatever detail
 * the view holds at that moment rather than one captured at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class ItemShareClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public ItemShareClickListener(
			WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View paramView) {
		// Hands the loaded detail's own action to the dispatcher. What happens depends on that
		// action, not on this listener.
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(detailView),
				WeShopDetailPageView.getDetail(detailView).action, null);
	}
}
