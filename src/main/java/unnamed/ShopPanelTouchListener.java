/*
 * Moves the shop header with the finger while the pull state's offset is negative, and shows the
 * refresh hint once the offset passes -100. On release it either refreshes or hides the hint, then
 * animates the header back.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class ShopPanelTouchListener implements View.OnTouchListener {
	private WeShopUserInfoView view;

	public ShopPanelTouchListener(WeShopUserInfoView view) {
		super();
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// A release beyond -100 refreshes; a shorter pull only hides the hint.
			if (WeShopUserInfoView.getPullState(view).offsetY < -100) {
				WeShopUserInfoView.refresh(view);
			} else {
				WeShopUserInfoView.getRefreshHintView(view).setVisibility(View.GONE);
			}
		}
		final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderView(view)
				.getLayoutParams();

		if (WeShopUserInfoView.getPullState(view).offsetY < 0
				&& event.getAction() == MotionEvent.ACTION_MOVE) {
			if (WeShopUserInfoView.getPullState(view).offsetY < -100) {
				WeShopUserInfoView.getRefreshHintView(view).setVisibility(View.VISIBLE);
			}
			// The top margin is minus (150dp in pixels plus half the offset). With 150dp = 300px
			// and an offset of -120, it is -240, so 60px of the header shows.
			lp.setMargins(
					0,
					-(DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view),
							150.0F) + WeShopUserInfoView.getPullState(view).offsetY / 2), 0, 0);
			WeShopUserInfoView.getHeaderView(view).setLayoutParams(lp);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// ACTION_UP lands here, because the branch above needs ACTION_MOVE. The animation
			// starts from the visible height, for example 300 - 240 = 60.
			final int normalMargin = DensityUtil.dpToPx(
					WeShopUserInfoView.getActivity(view), 150.0F)
					- Math.abs(((LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderView(view)
							.getLayoutParams()).topMargin);
			new ProgressAnimationTask(view).execute(normalMargin, -10);
		}
		// Returning false leaves the event to the touched view as well.
		return false;
	}
}
