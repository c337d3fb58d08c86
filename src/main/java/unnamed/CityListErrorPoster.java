/*
 * Runs on the address form's UI handler after a failed city list load. It shows the status message
 * that came back with that result.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressAddView;

final class CityListErrorPoster implements Runnable {

	private CityListLoader loader;
	private CityListResult result;

	CityListErrorPoster(CityListLoader loader,
			CityListResult result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {

		WeShopReceiverAddressAddView.showMessage(this.loader.listener.view, WeShopReceiverAddressAddView
				.getActivity(loader.listener.view), this.result.status.message);
	}

}
