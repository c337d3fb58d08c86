/*
 * Applies a tap in an option dialog to one cart option row. It records the chosen entry in that
 * row's selection, moves the amount flag to the tapped entry, refreshes the cart list, closes the
 * dialog and rewrites the displayed total.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

public final class CartOptionClickListener implements AdapterView.OnItemClickListener {
	private Dialog dialog;

	private WeShopOrderCartView cartView;

	public CartOptionClickListener(WeShopOrderCartView item, int pos, Dialog dia) {
		cartView = item;
		position = pos;
		dialog = dia;
	}

	private int position;

	@Override
	public void onItemClick(AdapterView parent, View v, int pos, long id) {
	
		// Entries with a nonzero type store their id and mark the row checked. Type 0 resets the
		// selection to -1 and unchecked.
		if (cartView.couponsByOption.get(position).get(pos).type != 0) {
			cartView.selections.get(position).selectedId = cartView.couponsByOption
					.get(position).get(pos).id;
			cartView.selections.get(position).checked = true;
		} else {
			cartView.selections.get(position).selectedId = -1;
			cartView.selections.get(position).checked = false;

		}
		// Take back the amount of the previously selected option before applying the new one
		for (int k = 0; k < cartView.couponsByOption.get(position).size(); k++) {
			if (cartView.couponsByOption.get(position).get(k).selected) {
				cartView.subtractAmount(Double
						.parseDouble(cartView.couponsByOption
								.get(position).get(k).value.value));
			}
			cartView.couponsByOption.get(position).get(k).selected = false;

		}
		// Each amount is a string parsed with Double.parseDouble, which throws
		// NumberFormatException on text that is not a number.
		cartView.addAmount(Double
				.parseDouble(cartView.couponsByOption.get(position)
						.get(pos).value.value));
		cartView.couponsByOption.get(position).get(pos).selected = true;

		WeShopOrderCartView.getCartAdapter(cartView).notifyDataSetChanged();

	
		dialog.dismiss();
		// The total is clamped at zero: subtotal 50, discount 60 and shipping 5 give -5, which is
		// shown as the symbol plus 0.00.
		if ((cartView.subtotal - cartView.discount + cartView.shippingFee) > 0) {
			cartView.totalView.setText(cartView.currencySymbol
					+ String.format("%.2f", cartView.subtotal
							- cartView.discount + cartView.shippingFee));
		} else {
			cartView.totalView.setText(cartView.currencySymbol
					+ String.format("%.2f", 0.00));
		}

	}
}
