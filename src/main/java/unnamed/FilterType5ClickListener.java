/*
 * Click handler for filter type 5. It fills an action item with type 232 and FilterType=5, then
 * executes a MyOrderTask with the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class FilterType5ClickListener implements View.OnClickListener {

	public FilterType5ClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem request = new ActionItem();
		request.actionType = 232;
		// The view keeps the same type as the request. Without this, the view would still report
		// whatever type was set last.
		WeShopUserInfoView.setActionType(this.userInfoView, 232);
		request.actionParam = "FilterType=5";
		new MyOrderTask(WeShopUserInfoView.getActivity(this.userInfoView),request, 1, null, null, null).execute();

	}

	private WeShopUserInfoView userInfoView;
}
