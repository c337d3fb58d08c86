/*
 * On click, starts BaseActivity with two extras: the detail's pictures under "Pictures", and a new
 * ActionItem of type 200002 under "ActionItem". Both values go through Intent.putExtra, so each
 * must be a type that Intent extras accept.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class OpenPicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public OpenPicturesClickListener(WeShopDetailPageView shopview) {
		this.view = shopview;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(
				this.view), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.view).pictures);
		ActionItem item = new ActionItem();
		item.actionType = 200002;
		intent.putExtra("ActionItem", item);
		WeShopDetailPageView.getActivity(this.view).startActivity(
				intent);
	}
}
