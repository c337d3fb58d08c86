/*
 * On each touch, dismisses the activity's popups, then sets whether the content layout takes
 * touches. When the view has a gallery whose selected item is not position 0, the layout is made
 * untouchable; in every other case it is made touchable.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class ShopViewTouchListener implements TouchCallback {
	private WeShopDetailPageView view;

	public ShopViewTouchListener(WeShopDetailPageView shopview) {
		this.view = shopview;
	}

	@Override
	public final void onTouch(MotionEvent arg0) {
		WeShopDetailPageView.getActivity(this.view).dismissPopups();
		if (WeShopDetailPageView.hasGallery(this.view)) {
			if (WeShopDetailPageView.getGallery(this.view)
					.getSelectedItemPosition() != 0) {
				WeShopDetailPageView.getActivity(this.view).contentLayout.setTouchable(false);
				return;
			}
			WeShopDetailPageView.getActivity(this.view).contentLayout.setTouchable(true);
			return;
		}
		WeShopDetailPageView.getActivity(this.view).contentLayout.setTouchable(true);
	}
}
