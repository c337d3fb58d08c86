/*
 * Click handler that builds an action item of type 241 and stores that type on the user info view.
 * It then passes the item, the view's activity and a null third argument to
 * ActionDispatcher.dispatch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class SendRequestClickListener implements View.OnClickListener {

	public SendRequestClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem clickParam = new ActionItem();
		clickParam.actionType = 241;
		WeShopUserInfoView.setActionType(this.userInfoView, 241);
		ActionDispatcher.dispatch(
				WeShopUserInfoView.getActivity(this.userInfoView), clickParam,
				null);
	}
	
	private WeShopUserInfoView userInfoView;

}
