/*
 * Click handler that passes each click to WeShopOrderSubmitView.recalculatePrice for its view;
 * that static method does all the work.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

/**
 * 計算を再度行う
 * @see WeShopOrderSubmitView
 *
 */
public final class PriceRecalcClickListener implements View.OnClickListener {

	private WeShopOrderSubmitView view;

	public PriceRecalcClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

    @Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.recalculatePrice(view);
	}
}
