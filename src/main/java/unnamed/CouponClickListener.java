/*
 * Click handler that passes each click to WeShopOrderSubmitView.showCouponList for the view it was
 * built with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

/**
 * クーポンの一覧を表示する
 * @see WeShopOrderSubmitView
 *
 */
public final class CouponClickListener implements View.OnClickListener {

	private WeShopOrderSubmitView view;

	public CouponClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

    @Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.showCouponList(view);
	}
}
