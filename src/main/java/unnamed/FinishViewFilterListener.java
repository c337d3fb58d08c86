/*
 * On click on the finish screen, starts a MyOrderTask with an action of type 232 and the parameter
 * FilterType=0. The detail page sends the same action type with FilterType=3.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopFinishView;

public final class FinishViewFilterListener implements View.OnClickListener {
	private WeShopFinishView finishView;

	public FinishViewFilterListener(WeShopFinishView paramWeShopFinishView) {
		this.finishView = paramWeShopFinishView;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = 232;
		localActionItem.actionParam = "FilterType=0";
		new MyOrderTask(WeShopFinishView.getActivity(this.finishView), localActionItem, 1,
				null, null, null).execute();
	}
}
