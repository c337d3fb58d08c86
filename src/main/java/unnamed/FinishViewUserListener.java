/*
 * On click, starts a UserMessageTask with an action of type 240 whose parameter carries the user
 * id given at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopFinishView;

public final class FinishViewUserListener implements View.OnClickListener {
	private long userId;
	private WeShopFinishView finishView;

	public FinishViewUserListener(WeShopFinishView paramWeShopFinishView,
			long paramLong) {
		this.finishView = paramWeShopFinishView;
		this.userId = paramLong;
	}

	@Override
	public final void onClick(View view) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = 240;
		// The parameter already begins with &; for user id 42 it reads &toUID=42.
		localActionItem.actionParam = ("&toUID=" + this.userId);
		new UserMessageTask(WeShopFinishView.getActivity(this.finishView),
				localActionItem, 0, null, null, null).execute();
	}
}
