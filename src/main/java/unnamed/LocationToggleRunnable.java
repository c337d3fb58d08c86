/*
 * Flips the map view's tracking flag and applies the new state. Turning tracking on starts the
 * location client if needed, sets its options, asks for a fix, enables the compass and shows the
 * enabled icon. Turning it off stops the client if it is running, disables the compass and shows
 * the disabled icon.
 */
package unnamed;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.CListMapView;

final class LocationToggleRunnable implements Runnable {

	private MyLocationClickListener listener;

	LocationToggleRunnable(MyLocationClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		CListMapView.setTracking(this.listener.view,
				!CListMapView.isTracking(this.listener.view));
		if (CListMapView.isTracking(this.listener.view)) {
			// The isStarted checks keep start and stop from being called twice on the client.
			if (!CListMapView.getLocationClient(this.listener.view)
					.isStarted()) {
				CListMapView.getLocationClient(this.listener.view).start();
			}
			CListMapView.initLocationOption(this.listener.view);
			CListMapView.getLocationClient(this.listener.view).requestLocation();
			CListMapView.getLocationOverlay(this.listener.view)
					.enableCompass();
			CListMapView.getLocateButton(this.listener.view)
					.setBackgroundResource(
							R.drawable.ic_mylocation_enabled);
		} else {
			if (CListMapView.getLocationClient(this.listener.view)
					.isStarted()) {
				CListMapView.getLocationClient(this.listener.view).stop();
			}
			CListMapView.getLocationOverlay(this.listener.view)
					.disableCompass();
			CListMapView.getLocateButton(this.listener.view)
					.setBackgroundResource(
							R.drawable.ic_mylocation_disabled);
		}
	}
}
