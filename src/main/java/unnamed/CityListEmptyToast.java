/*
 * Runs on the address form's UI handler and shows a fixed resource string as a message. It reaches
 * the form through the poster, loader and listener it holds.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressAddView;

final class CityListEmptyToast implements Runnable {
	private CityListEmptyPoster poster;

	CityListEmptyToast(CityListEmptyPoster poster) {
		this.poster = poster;
	}

	@Override
	public final void run() {
		
		WeShopReceiverAddressAddView.showMessage(poster.loader.listener.view, WeShopReceiverAddressAddView
				.getActivity(poster.loader.listener.view), this.poster.loader.listener.view.getResources().getString(
				2131165578));

	} // run()
}
