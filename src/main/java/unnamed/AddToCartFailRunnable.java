/*
 * Shows, on the UI thread, a short toast with the status message of a cart-add response whose
 * status is not successful. AddToCartRunnable posts it from its failure branch.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

final class AddToCartFailRunnable implements Runnable {
	private AddToCartRunnable parent;
	private CartAddResult result;

	AddToCartFailRunnable(AddToCartRunnable parent, CartAddResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override

	public final void run() {
		Toast.makeText(
				WeShopDetailPageView.getActivity(this.parent.toggle.detailView),
				this.result.status.message, Toast.LENGTH_SHORT).show();
	}
}
