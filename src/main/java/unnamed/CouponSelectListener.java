/*
 * Handles a tap in the coupon list. The tapped position indexes the order info's coupons, and that
 * coupon's type decides how the label, hint, total and stored coupon id are set. Types 1 and 3
 * store the coupon's id and subtract its value, and type 0 clears the selection with id -1. Any
 * other type changes nothing but still closes the dialog and redraws the total. Each handled type
 * rebuilds the total from price times the item's buy count plus the fee, rather than adjusting the
 * shown total.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

/**
 * クーポン情報を選択するときのイベント処理
 * @see WeShopOrderSubmitView
 *
 */
public final class CouponSelectListener implements AdapterView.OnItemClickListener {

	private WeShopOrderSubmitView view;

	/**
	 * The dialog that holds the list. It is closed after every tap, whatever the coupon type.
	 */
	private Dialog dialog;

	public CouponSelectListener(WeShopOrderSubmitView view, Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
    	// The adapter position is used directly as an index into the order info's coupons list.
    	if (WeShopOrderSubmitView.getOrderInfo(view).coupons.get(position).type == 1) {
			WeShopOrderSubmitView.getCouponLabel(view).setText(WeShopOrderSubmitView.getOrderInfo(view).coupons.get(position).value.text + WeShopOrderSubmitView.getActivity(view).getResources().getString(R.string.weshop_coupon_type_hint_1));
			WeShopOrderSubmitView.getCouponHintView(view).setVisibility(View.GONE);

			// 条件額を超える場合のみクーポンの額を引く
			if (Double.parseDouble(WeShopOrderSubmitView.getItemInfo(view).price.value) * WeShopOrderSubmitView.getItemInfo(view).buyCount > Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(view).coupons.get(position).threshold.text)) {
				WeShopOrderSubmitView.setTotalPrice(view, Double.parseDouble(WeShopOrderSubmitView.getItemInfo(view).price.value) * WeShopOrderSubmitView.getItemInfo(view).buyCount - Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(view).coupons.get(position).value.text) + WeShopOrderSubmitView.getFee(view));
			} else {
				WeShopOrderSubmitView.setTotalPrice(view,Double.parseDouble(WeShopOrderSubmitView.getItemInfo(view).price.value) * WeShopOrderSubmitView.getItemInfo(view).buyCount + WeShopOrderSubmitView.getFee(view));
			}
			WeShopOrderSubmitView.setCouponId(view,WeShopOrderSubmitView.getOrderInfo(view).coupons.get(position).id);
    	} else if (WeShopOrderSubmitView.getOrderInfo(view).coupons.get(position).type == 3) {
			WeShopOrderSubmitView.getCouponLabel(view).setText(WeShopOrderSubmitView.getOrderInfo(view).coupons.get(position).value.text + WeShopOrderSubmitView.getActivity(view).getResources().getString(R.string.weshop_coupon_type_hint_3));
			WeShopOrderSubmitView.getCouponHintView(view).setVisibility(View.GONE);
			WeShopOrderSubmitView.setCouponId(view,WeShopOrderSubmitView.getOrderInfo(view).coupons.get(position).id);

			// クーポンの額が合計を超える場合は0にする
			if (Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(view).coupons.get(position).value.text ) > Double.parseDouble(WeShopOrderSubmitView.getItemInfo(view).price.value) * WeShopOrderSubmitView.getItemInfo(view).buyCount + WeShopOrderSubmitView.getFee(view)) {
				WeShopOrderSubmitView.setTotalPrice(view, 0.0);
			} else {
				WeShopOrderSubmitView.setTotalPrice(view,Double.parseDouble(WeShopOrderSubmitView.getItemInfo(view).price.value) * WeShopOrderSubmitView.getItemInfo(view).buyCount - Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(view).coupons.get(position).value.text) + WeShopOrderSubmitView.getFee(view));
			}
    	} else if (WeShopOrderSubmitView.getOrderInfo(view).coupons.get(position).type == 0) {
    		// 選択しない
			WeShopOrderSubmitView.getCouponLabel(view).setText(WeShopOrderSubmitView.getActivity(view).getResources().getString(R.string.weshop_select_coupon_no_use));
			WeShopOrderSubmitView.getCouponHintView(view).setVisibility(View.VISIBLE);
			// Type 0 shows the hint again and subtracts the coupon amount saved by the last price
			// result, not a list value. The id -1 tells SubmitOrderTask to send no couponId.
			view.initHint(view.activity,WeShopOrderSubmitView.getCouponHintView(view));
			WeShopOrderSubmitView.setTotalPrice(view,Double.parseDouble(WeShopOrderSubmitView.getItemInfo(view).price.value) * WeShopOrderSubmitView.getItemInfo(view).buyCount - WeShopOrderSubmitView.getCouponAmount(view) + WeShopOrderSubmitView.getFee(view));
			WeShopOrderSubmitView.setCouponId(view, -1);
    	}

    	// The total text is the price label followed by two decimals, so 34.5 appears as 34.50.
    	dialog.dismiss();

    	WeShopOrderSubmitView.getTotalPriceView(view).setText(WeShopOrderSubmitView.getPriceLabel(view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(view)));
    }
}
