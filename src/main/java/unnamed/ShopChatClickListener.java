/*
 * On each tap, builds a fresh action of type 200009 and dispatches it with the shop user's uid as
 * its parameter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class ShopChatClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopInfo info;

	public ShopChatClickListener(WeShopUserInfoView view, ShopInfo info) {
		super();
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		ActionItem chatAction = new ActionItem();
		chatAction.actionType = 200009;
		// For uid 42 the parameter is "&hpUid=42".
		final String hpUid = "&hpUid=" + info.user.uid;
		chatAction.actionParam = hpUid;
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(view),
				chatAction, null);
	}
}
