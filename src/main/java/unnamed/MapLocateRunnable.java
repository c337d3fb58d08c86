package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateRunnable implements Runnable {
	private MapLocateClickListener listener;

	MapLocateRunnable(MapLocateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		if (CListGMapView.isMyLocationShown(this.listener.mapView)) {
			CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.mapview_btn_location_open);
			CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(false);
			CListGMapView.setMyLocationShown(this.listener.mapView, false);
		} else {
			CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.mapview_btn_location_close);
			CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(true);
			// The flag is set before the service check, so after returning from the settings
			// screen the layer already counts as shown.
			CListGMapView.setMyLocationShown(this.listener.mapView, true);
			// The map view itself serves as the Context for the check and starts the settings
			// screen.
			if (!CListGMapView.isLocationServiceEnabled((Context) this.listener.mapView)) {
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				this.listener.mapView.startActivity(intent);
			} else if ((CListGMapView.getLocationClient(this.listener.mapView) != null) && (CListGMapView.getLocationClient(this.listener.mapView).isConnected())) {
				// Moves the camera to the client's last location at zoom 14, but only when the
				// client exists and is connected.
				CListGMapView.getMap(this.listener.mapView).animateCamera(
						CameraUpdateFactory.newLatLngZoom(
								new LatLng(	CListGMapView.getLocationClient(this.listener.mapView).getLastLocation().getLatitude(),
											CListGMapView.getLocationClient(this.listener.mapView).getLastLocation().getLongitude()), 14.0F));
			}
		}
	}
}
