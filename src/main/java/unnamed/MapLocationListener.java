/*
 * Receives fixes from the location client and copies latitude, longitude, radius and direction
 * into the view's location data. It then pushes that data to the location overlay, redraws the map
 * and animates to the new point.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
	private CListMapView view;

	public MapLocationListener(CListMapView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onReceiveLocation(BDLocation arg0) {
		// A null fix is ignored and leaves the last data in place.
		if (arg0 == null)
			return;
		CListMapView.getLocationData(this.view).latitude = arg0
				.getLatitude();
		CListMapView.getLocationData(this.view).longitude = arg0
				.getLongitude();
		CListMapView.getLocationData(this.view).accuracy = arg0.getRadius();
		CListMapView.getLocationData(this.view).direction = arg0.getDerect();
		CListMapView.getLocationOverlay(this.view).setData(
				CListMapView.getLocationData(this.view));
		CListMapView.getMapView().refresh();
		// The position is converted to degrees times 1e6, as GeoPoint expects, and message 1 from
		// the view's handler goes with the animation.
		CListMapView.getMapController(this.view).animateTo(
				new GeoPoint(
						(int) (CListMapView
								.getLocationData(this.view).latitude * 1e6),
						(int) (CListMapView
								.getLocationData(this.view).longitude * 1e6)),
				CListMapView.getHandler(this.view).obtainMessage(1));
	}

	@Override
	public final void onReceivePoi(BDLocation arg0) {

	}

}
