/*
 * Applies a successful favorite-add on the UI thread. It toasts the favorite-added string,
 * switches the favorite label to its done text and marks the loaded shop as favorited.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

final class FavoriteAddResultRunnable implements Runnable {
	private FavoriteAddRunnable parent;
	private FavoriteResult result;

	FavoriteAddResultRunnable(FavoriteAddRunnable parent, FavoriteResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
    public final void run() {
		Toast.makeText(WeShopDetailPageView.getActivity(parent.detailView),
				WeShopDetailPageView.getActivity(parent.detailView).getResources()
				.getString(R.string.favorite_added), Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getFavoriteText(parent.detailView).setText(
				R.string.favorite_done);
		WeShopDetailPageView.getDetail(parent.detailView).shop.favorited = true;
		// A returned remove action replaces the stored one. Without one, the previously stored
		// remove action stays in place.
		if (this.result.removeAction != null)
			WeShopDetailPageView.getDetail(parent.detailView).shop.removeFavoriteAction = this.result.removeAction;
	}
}
