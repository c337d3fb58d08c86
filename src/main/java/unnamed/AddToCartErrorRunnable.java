/*
 * Shows, on the UI thread, a short toast with the message of an exception caught while adding to
 * the cart. It reaches the detail page's activity through the parent runnable.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable {
	private AddToCartRunnable parent;
	private Exception e;

	AddToCartErrorRunnable(AddToCartRunnable parent, Exception e) {
		this.parent = parent;
		this.e = e;
	}

	@Override
	public final void run() {
		// String.valueOf turns a null exception message into the text "null", so the toast never
		// gets a null string.
		Toast.makeText(
				WeShopDetailPageView.getActivity(this.parent.toggle.detailView),
				String.valueOf(this.e.getMessage()), Toast.LENGTH_SHORT)
				.show();
	}
}
