/*
 * Loads the top-level city list on the thread started by ReceiverCityClickListener and routes the
 * outcome. A successful list with children starts the picker screen for request code 60234,
 * passing the list at level 0 and an action of type 200005. An empty list, or a failed status,
 * instead posts a message runnable to the view's UI handler.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable {
	final ReceiverCityClickListener listener;

	CityListLoader(ReceiverCityClickListener paramReceiverCityClickListener) {
		this.listener = paramReceiverCityClickListener;
	}

	@Override
	public final void run() {
			
		try {
			CityListResult localCityListResult = ImageUrlBuilder
					.loadCityList(WeShopReceiverAddressAddView.getActivity(this.listener.view), 1);
			if (localCityListResult.status.success) {
				if (localCityListResult.hasChildren) {
					Intent intent = new Intent(WeShopReceiverAddressAddView
							.getActivity(this.listener.view), BaseActivity.class);
					Bundle localBundle = new Bundle();
					localBundle.putSerializable("cityListInfo",
							localCityListResult);
					localBundle.putInt("level", 0);
					intent.putExtras(localBundle);
					
					ActionItem actionItem = new ActionItem();
					actionItem.actionType = 200005;
					intent.putExtra("ActionItem", actionItem);
					
					WeShopReceiverAddressAddView.getActivity(this.listener.view).startActivityForResult(intent, 60234);
				} else {
					WeShopReceiverAddressAddView.getUiHandler(this.listener.view).post(
							new CityListEmptyPoster(this));
				}
			} else {
				WeShopReceiverAddressAddView.getUiHandler(this.listener.view).post(
						new CityListErrorPoster(this, localCityListResult));
			}
			// The loading dialog shown by the click listener is closed here on success, and in the
			// catch block when loading throws.
			this.listener.view.loadingDialog.dismiss();
		} catch (Exception localException) {
			this.listener.view.loadingDialog.dismiss();
			localException.printStackTrace();
		}

	}
}
