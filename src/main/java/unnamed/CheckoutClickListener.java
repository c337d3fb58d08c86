/*
 * Starts checkout from a click. With a receiver set on the cart info, it shows the progress dialog
 * and posts a CheckoutRunnable to the UI handler; otherwise it shows a fixed message instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

public final class CheckoutClickListener implements View.OnClickListener {
	final WeShopOrderCartView cartView;

	public CheckoutClickListener(WeShopOrderCartView view){
		cartView = view;
	}
	@Override
	public final void onClick(View view) {
		if (WeShopOrderCartView.getCartInfo(cartView).receiver != null) {
            WeShopOrderCartView.getProgressDialog(cartView).show();
            WeShopOrderCartView.getUiHandler(cartView).post(new CheckoutRunnable(this));
        } else {
            WeShopOrderCartView.showMessage(cartView,WeShopOrderCartView.getActivity(cartView), "请填写收货地址！");
        }
	}
}
