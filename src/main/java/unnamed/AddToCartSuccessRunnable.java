/*
 * Applies a successful cart add on the UI thread. It toasts the cart-added string, makes the cart
 * badge visible with the returned count, and copies that count into MyApplication.cartCount. It
 * then dismisses the progress dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable {
	private AddToCartRunnable parent;
	private CartAddResult result;

	AddToCartSuccessRunnable(AddToCartRunnable parent, CartAddResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(
				WeShopDetailPageView.getActivity(this.parent.toggle.detailView),
				WeShopDetailPageView.getActivity(this.parent.toggle.detailView)
						.getResources().getString(R.string.cart_added),
				Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getCartCountText(this.parent.toggle.detailView).setVisibility(
				View.VISIBLE);
		WeShopDetailPageView.getCartCountText(this.parent.toggle.detailView).setText(
				result.cartCount + "");
		// The static field holds the server's returned total, not a local increment, so it keeps
		// the same value the badge shows.
		MyApplication.cartCount = result.cartCount;
		WeShopDetailPageView.getProgressDialog(this.parent.toggle.detailView).dismiss();
	}
}
