/*
 * Click handler that opens OptionListActivity for a result. It marks the intent as extended and as
 * coming from the user info view, and passes the view's hide-account setting as a boolean.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.OptionListActivity;
import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class OpenOptionListClickListener implements View.OnClickListener {

	public OpenOptionListClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(this.userInfoView),OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// HideAccount is added only for "1" or "0"; any other value leaves the extra unset.
		if (WeShopUserInfoView.getHideAccount(this.userInfoView).equals("1"))
			intent.putExtra("HideAccount", true);
		else if (WeShopUserInfoView.getHideAccount(this.userInfoView).equals("0"))
			intent.putExtra("HideAccount", false);
		// Request code 60234 lets the activity's onActivityResult tell this reply apart from
		// others.
		WeShopUserInfoView.getActivity(this.userInfoView).startActivityForResult(intent, 60234);
	}
	private WeShopUserInfoView userInfoView;
}
