/*
 * On click, dispatches the shop's onlineAction with the detail view's activity. Nothing happens
 * when DensityUtil.isNetworkAvailable returns false for that activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class OnlineUrlClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public OnlineUrlClickListener(WeShopDetailPageView shopview) {
		this.view = shopview;
	}

	@Override
	public final void onClick(View arg0) {
		if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view))) {
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view),
					WeShopDetailPageView.getDetail(this.view).shop.onlineAction,
					null);
		}
	}
}
