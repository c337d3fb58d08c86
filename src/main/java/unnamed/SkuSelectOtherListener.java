/*
 * Handles taps on the second-dimension SKU buttons, doing for the second axis what
 * SkuSelectListener does for the first. A tap toggles the tapped button and stores or clears the
 * second index. With a second value chosen, only the first-dimension buttons that have a SKU for
 * it stay enabled. If a first value is also chosen, the matching SKU fills the stock, count cap,
 * unit price, total and SKU id. With no second value the base price and a 99999 cap return.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.MyBorderTextView;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class SkuSelectOtherListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public SkuSelectOtherListener(WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View view) {
		MyBorderTextView tv = (MyBorderTextView) view;
		// Unchecking clears the second index and stock text and re-enables every first button. The
		// SKU id is reset to -1 in the else branch below.
		if (tv.isBorderChecked()) {
			tv.setChecked(false);
			WeShopDetailPageView.setSecondIndex(detailView, -1);
			WeShopDetailPageView.getStockText(detailView).setText("");
			tv.invalidate();
			for (MyBorderTextView other : WeShopDetailPageView.getFirstButtons(detailView)) {
				other.setEnabled(true);
			}
		} else {
			// The tapped button, compared by reference, becomes the only checked second button and
			// its index is stored.
			for (int i = 0; i < WeShopDetailPageView.getSecondButtons(detailView).length; ++i) {
				if (view != WeShopDetailPageView.getSecondButtons(detailView)[i]) {
					WeShopDetailPageView.getSecondButtons(detailView)[i]
							.setChecked(false);
					WeShopDetailPageView.getSecondButtons(detailView)[i].invalidate();
				} else {
					WeShopDetailPageView.getSecondButtons(detailView)[i]
							.setChecked(true);
					WeShopDetailPageView.setSecondIndex(detailView, i);
					WeShopDetailPageView.getSecondButtons(detailView)[i].invalidate();
				}
			}
		}

		if (WeShopDetailPageView.getSecondIndex(detailView) != -1) {
			// disable first-dimension values that have no sku for the chosen second value
			for (int i = 0; i < WeShopDetailPageView.getDetail(detailView).skuInfo.firstValues.size(); i++) {
				// A null slot marks a missing combination. For example, with 4 second values and
				// second index 1, first button 2 is disabled when skus[2*4+1] = skus[9] is null.
				if (WeShopDetailPageView.getDetail(detailView).skuInfo.skus[(i * WeShopDetailPageView.getDetail(detailView).skuInfo.secondValues
						.size() + WeShopDetailPageView.getSecondIndex(detailView))] == null)
					WeShopDetailPageView.getFirstButtons(detailView)[i].setEnabled(false);
				else
					WeShopDetailPageView.getFirstButtons(detailView)[i].setEnabled(true);
			}
			// Without a first value only the enabling pass runs; stock, price and SKU id are set
			// once a first value is picked.
			if (WeShopDetailPageView.getFirstIndex(detailView) != -1) {
				// The same row-by-row offset, first index times the number of second values plus
				// the second index, selects the SKU for stock, price and id.
				int stock = WeShopDetailPageView.getDetail(detailView).skuInfo.skus[(WeShopDetailPageView.getFirstIndex(detailView)
						* WeShopDetailPageView.getDetail(detailView).skuInfo.secondValues
						.size() + WeShopDetailPageView.getSecondIndex(detailView))].stock;
				WeShopDetailPageView
						.getStockText(detailView)
						.setText(
								WeShopDetailPageView.getActivity(detailView).getString(R.string.stock_tmpl).replace(
										"#", String.valueOf(stock)));
				// The count picker cannot exceed that SKU's stock.
				WeShopDetailPageView.getCountPicker(detailView).setMax(stock);
				WeShopDetailPageView.setUnitPrice(detailView, Double
						.parseDouble(WeShopDetailPageView.getDetail(detailView).skuInfo.skus[(WeShopDetailPageView.getFirstIndex(detailView)
								* WeShopDetailPageView.getDetail(detailView).skuInfo.secondValues
								.size() + WeShopDetailPageView.getSecondIndex(detailView))].price));
				// The total is the unit price times the picker's current value, with two decimals
				// after the currency.
				WeShopDetailPageView.getPriceText(detailView).setText(WeShopDetailPageView.getDetail(detailView).skuInfo.priceInfo.currency
						+ String.format("%.2f",
								new Object[] { Double.valueOf(WeShopDetailPageView.getUnitPrice(detailView)
										* WeShopDetailPageView.getCountPicker(detailView).getValue()) }));
				WeShopDetailPageView.setSkuId(detailView,
						(long) WeShopDetailPageView.getDetail(detailView).skuInfo.skus[(WeShopDetailPageView.getFirstIndex(detailView)
								* WeShopDetailPageView.getDetail(detailView).skuInfo.secondValues
								.size() + WeShopDetailPageView.getSecondIndex(detailView))].skuId);
			}
		} else {
			// With no second value, the count cap goes back to 99999, the unit price to the item's
			// base price, and the SKU id to -1, even if a first value is still checked.
			WeShopDetailPageView.getCountPicker(detailView).setMax(99999);
			WeShopDetailPageView.setUnitPrice(detailView,
					Double.parseDouble(WeShopDetailPageView.getDetail(detailView).skuInfo.priceInfo.price));
			WeShopDetailPageView.getPriceText(detailView).setText(WeShopDetailPageView.getDetail(detailView).skuInfo.priceInfo.currency
					+ String.format("%.2f",
							new Object[] { Double.valueOf(WeShopDetailPageView.getUnitPrice(detailView)
									* WeShopDetailPageView.getCountPicker(detailView).getValue()) }));
			WeShopDetailPageView.setSkuId(detailView, -1L);
		}
	}
}
