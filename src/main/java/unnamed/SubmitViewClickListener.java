/*
 * On click, sends the order info's stored action to ActionDispatcher, using the submit view's
 * activity as the context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

public final class SubmitViewClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView submitView;

	public SubmitViewClickListener(WeShopOrderSubmitView submitView){
		this.submitView = submitView;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopOrderSubmitView.getActivity(this.submitView),
				WeShopOrderSubmitView.getOrderInfo(submitView).action, null);
	}
}
