/*
 * Applies a successful favorite removal on the UI thread. It toasts the removed string, sets the
 * label back to its add text and marks the shop as not favorited. Its parent is a
 * ShopLoadRunnable, whose view field is the detail page.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

final class FavoriteRemoveResultRunnable implements Runnable {
	private ShopLoadRunnable parent;
	private FavoriteResult favorite;

	FavoriteRemoveResultRunnable(ShopLoadRunnable parent, FavoriteResult favorite) {
		this.parent = parent;
		this.favorite = favorite;
	}

	@Override
    public final void run() {
		Toast.makeText(parent.view.getContext(),
				WeShopDetailPageView.getActivity(parent.view).getResources().getString(R.string.favorite_removed),
				Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getFavoriteText(parent.view).setText(R.string.favorite_add);
		WeShopDetailPageView.getDetail(parent.view).shop.favorited = false;
		// The returned add action is stored only when present; otherwise the old one is kept.
		if (this.favorite.addAction != null)
			WeShopDetailPageView.getDetail(parent.view).shop.addFavoriteAction = this.favorite.addAction;
	}
}
