package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/**
 * Applies a successful remove-favorite reply: a toast, the label switched back, and favorited
 * cleared.
 */
final class FavoriteRemoveResultRunnable implements Runnable {
	private ShopLoadRunnable holder;
	private FavoriteResult favorite;

	FavoriteRemoveResultRunnable(ShopLoadRunnable h, FavoriteResult paramFavoriteResult) {
		holder = h;
		this.favorite = paramFavoriteResult;
	}

	@Override
    public final void run() {
		Toast.makeText(holder.view.getContext(),
				WeShopDetailPageView.getActivity(holder.view).getResources().getString(R.string.favorite_removed),
				Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getFavoriteText(holder.view).setText(R.string.favorite_add);
		WeShopDetailPageView.getDetail(holder.view).shop.favorited = false;
		// The add action is replaced only when the reply carries one. Otherwise the next add
		// reuses the old params.
		if (this.favorite.addAction != null)
			WeShopDetailPageView.getDetail(holder.view).shop.addFavoriteAction = this.favorite.addAction;
	}
}
