/*
 * Turns a click into a dispatch of the cart info's own action on the cart view's activity, with no
 * extra argument; the cart info is looked up at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

public final class CartActionClickListener implements View.OnClickListener {
	private WeShopOrderCartView cartView;

	public CartActionClickListener(WeShopOrderCartView view) {
		cartView = view;
	}
	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(WeShopOrderCartView.getActivity(cartView), WeShopOrderCartView.getCartInfo(cartView).cartAction, null);
	}
}
