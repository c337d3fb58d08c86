package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.CListGMapView;

public final class MapLocateClickListener implements View.OnClickListener {
	final CListGMapView mapView;

	public MapLocateClickListener(CListGMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View v) {
		// Defers the locate toggle to the map view's handler instead of running it inside the
		// click.
		mapView.handler.post(new MapLocateRunnable(this));
	}
}
