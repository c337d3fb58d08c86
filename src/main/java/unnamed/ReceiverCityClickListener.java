/*
 * On click, shows the form's loading dialog and starts CityListLoader on a new thread. The loader
 * closes the dialog when it ends.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressAddView;

public final class ReceiverCityClickListener implements
		View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public ReceiverCityClickListener(
			WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView) {
		this.view = paramWeShopReceiverAddressAddView;
	}

	@Override
	public final void onClick(View paramView) {
		this.view.loadingDialog.show();
		new Thread(new CityListLoader(this)).start();
	} // onClick()
}
