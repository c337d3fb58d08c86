/*
 * Click on the shake result card: it dispatches the card's first action through ActionDispatcher
 * in the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.CShakeView;

final class ShakeActionClickListener implements View.OnClickListener {
	private ShakeHolder holder;

	ShakeActionClickListener(ShakeHolder holder) {
		this.holder = holder;
	}

	public final void onClick(View v) {
		ActionDispatcher.dispatch(CShakeView.getActivity(holder.view),
				CShakeView.getCard(holder.view).actions.get(0), null);
	}
}
