/*
 * Handles taps on the detail page's first-dimension SKU buttons. Tapping the checked button clears
 * the first choice; any other tap checks that button, unchecks the rest and stores its index. Once
 * a full combination is chosen, the SKU found for it sets the stock text, the count picker's
 * maximum, the unit price, the total price text and the SKU id. A full combination means first and
 * second index, or only the first for one-dimensional SKUs. With no first choice the view falls
 * back to the item's base price and a 99999 cap.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.MyBorderTextView;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class SkuSelectListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public SkuSelectListener(WeShopDetailPageView paramWeShopDetailPageView) {
		this.detailView = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View view) {
		MyBorderTextView tv = (MyBorderTextView) view;
		// Deselecting also clears the SKU id and stock text. For two-dimensional SKUs it
		// re-enables every second-dimension button, as no first value restricts them any more.
		if (tv.isBorderChecked()) {
			tv.setChecked(false);
			WeShopDetailPageView.setFirstIndex(detailView, -1);
			WeShopDetailPageView.setSkuId(detailView, -1L);
			WeShopDetailPageView.getStockText(detailView).setText("");
			tv.invalidate();
			if (WeShopDetailPageView.getDetail(detailView).skuInfo.twoDimensional) {
				for (MyBorderTextView other : WeShopDetailPageView
						.getSecondButtons(detailView)) {
					other.setEnabled(true);
				}
			}
		} else {
			// The tapped button, matched by reference, is checked and its index stored; every
			// other first button is unchecked and redrawn.
			for (int i = 0; i < WeShopDetailPageView.getFirstButtons(detailView).length; ++i) {
				if (view != WeShopDetailPageView.getFirstButtons(detailView)[i]) {
					WeShopDetailPageView.getFirstButtons(detailView)[i]
							.setChecked(false);
					WeShopDetailPageView.getFirstButtons(detailView)[i].invalidate();
				} else {
					WeShopDetailPageView.getFirstButtons(detailView)[i]
							.setChecked(true);
					WeShopDetailPageView.setFirstIndex(detailView, i);
					WeShopDetailPageView.getFirstButtons(detailView)[i].invalidate();
				}
			}
		}

		double selectedPrice;
		if (WeShopDetailPageView.getFirstIndex(detailView) != -1) {
			// For two-dimensional SKUs the second-dimension buttons are refreshed for the new
			// first value before the combination is tested.
			if (WeShopDetailPageView.getDetail(detailView).skuInfo.twoDimensional) {
				WeShopDetailPageView.refreshSecondButtons(detailView);
			}
			if ((WeShopDetailPageView.getSecondIndex(detailView) != -1)
					|| (!WeShopDetailPageView.getDetail(detailView).skuInfo.twoDimensional)) {
				// skus are stored row by row: first index * second-dimension size + second index
				int stockOffset = (WeShopDetailPageView.getDetail(detailView).skuInfo.twoDimensional ? WeShopDetailPageView
						.getDetail(detailView).skuInfo.secondValues.size() : 1)
						* WeShopDetailPageView.getFirstIndex(detailView)
						+ (WeShopDetailPageView.getDetail(detailView).skuInfo.twoDimensional ? WeShopDetailPageView
								.getSecondIndex(detailView) : 0);
				// Example: with 3 second values, first index 1 and second index 2 give offset
				// 1*3+2 = 5. One-dimensional SKUs use the first index directly, since the factor
				// is 1 and the second term is 0.
				int stock = WeShopDetailPageView.getDetail(detailView).skuInfo.skus[stockOffset].stock;
				WeShopDetailPageView
						.getStockText(detailView)
						.setText(
								WeShopDetailPageView.getActivity(detailView).getString(R.string.stock_tmpl).replace(
										"#", String.valueOf(stock)));
				// The count picker cannot go above the chosen SKU's stock.
				WeShopDetailPageView.getCountPicker(detailView).setMax(stock);

				// The price is stored as text and parsed here; a non-numeric price throws
				// NumberFormatException out of onClick.
				selectedPrice = Double
						.parseDouble(WeShopDetailPageView.getDetail(detailView).skuInfo.skus[stockOffset].price);
				WeShopDetailPageView.setUnitPrice(detailView, selectedPrice);
				// The shown total is the unit price times the picker's current value, formatted to
				// two decimals after the currency; for example, 12.5 times 3 gives 37.50.
				WeShopDetailPageView.getPriceText(detailView).setText(WeShopDetailPageView.getDetail(detailView).skuInfo.priceInfo.currency
						+ String.format("%.2f",
								new Object[] { Double.valueOf(WeShopDetailPageView.getUnitPrice(detailView)
										* WeShopDetailPageView.getCountPicker(detailView).getValue()) }));
				
				// This is the only place in this branch that sets the SKU id. With a first value
				// chosen but no second value yet, the stored id stays as it was.
				WeShopDetailPageView.setSkuId(detailView,
						(long) WeShopDetailPageView.getDetail(detailView).skuInfo.skus[stockOffset].skuId);
			}
		} else {
			// With no first value, the count cap returns to 99999, the price comes from the item's
			// base price info, and the SKU id is cleared to -1.
			WeShopDetailPageView.getCountPicker(detailView).setMax(99999);
			selectedPrice = Double.parseDouble(WeShopDetailPageView.getDetail(detailView).skuInfo.priceInfo.price);
			WeShopDetailPageView.setUnitPrice(detailView, selectedPrice);
			WeShopDetailPageView.getPriceText(detailView).setText(WeShopDetailPageView.getDetail(detailView).skuInfo.priceInfo.currency
					+ String.format("%.2f",
							new Object[] { Double.valueOf(WeShopDetailPageView.getUnitPrice(detailView)
									* WeShopDetailPageView.getCountPicker(detailView).getValue()) }));
			WeShopDetailPageView.setSkuId(detailView, -1L);
		}
	}
}
