/*
 * Runs on the UI handler after an empty city list and posts CityListEmptyToast to show the
 * message.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressAddView;

final class CityListEmptyPoster implements Runnable {
	final CityListLoader loader;

	CityListEmptyPoster(CityListLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {

		WeShopReceiverAddressAddView.getUiHandler(this.loader.listener.view).post(
				new CityListEmptyToast(this));

	} // run()
}
