/*
 * On click, starts a MyOrderTask for the detail page's activity with an action of type 232 and the
 * parameter FilterType=3. FinishViewFilterListener sends the same action with FilterType=0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class DetailFilterClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public DetailFilterClickListener(
			WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = 232;
		localActionItem.actionParam = "FilterType=3";
		new MyOrderTask(WeShopDetailPageView.getActivity(detailView), localActionItem,
				1, null, null, null).execute();
	}
}
