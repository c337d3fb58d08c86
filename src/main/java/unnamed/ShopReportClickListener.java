/*
 * On each tap, builds a new action of type 262 and runs it through a FriendDynamicLoadTask with
 * the shop view's activity, the value 1 and three null arguments.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class ShopReportClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public ShopReportClickListener(WeShopUserInfoView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		final ActionItem shopInfoReport = new ActionItem();
		shopInfoReport.actionType = 262;
		new FriendDynamicLoadTask(WeShopUserInfoView.getActivity(view),
				shopInfoReport, 1, null, null, null).execute();
	}
}
