/*
 * On click, starts a ShopCartTask for the detail page's activity with an action item of type 250.
 * Any exception thrown while creating or starting the task is only printed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class DetailActionListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public DetailActionListener(WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
    public final void onClick(View paramView) {
		try {
			ActionItem action = new ActionItem();
			action.actionType = 250;
			new ShopCartTask(WeShopDetailPageView.getActivity(detailView),
					action, 0, null, null, null).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
