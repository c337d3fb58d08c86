/*
 * Sets up the map for the loaded result. It centers the map at zoom 14 on the first card's
 * coordinates and turns on clicks and zoom controls. It then adds a marker overlay for the cards
 * and attaches a hidden popup for marker titles.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupRunnable implements Runnable {
	private CListMapView view;

	public MapSetupRunnable(CListMapView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		GeoPoint p = new GeoPoint((int) (Double
				.parseDouble(CListMapView.getResult(this.view).cardItems
						.get(0).detail.mapItem.lat) * 1E6), (int) (Double
				.parseDouble(CListMapView.getResult(this.view).cardItems
						.get(0).detail.mapItem.lng) * 1E6));
		CListMapView.getMapController(view).setZoom(14);
		CListMapView.getMapController(view).setCenter(p);
		CListMapView.getMapController(view).enableClick(true);

		CListMapView.getMapView().setBuiltInZoomControls(true);

		Drawable marker = view.getResources().getDrawable(
				R.drawable.greenpin);
		// The marker's bounds are set to the drawable's own size so that it draws at that size.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());

		// The overlay must be built before addItem, because its constructor fills the overlay item
		// list that addItem then receives.
		CListMapView.setOverlay(this.view, new MapItemOverlay(
				this.view, marker, CListMapView.getResult(this.view).cardItems,
				CListMapView.getMapView()));

		CListMapView.getMapView().getOverlays().add(
				CListMapView.getItemOverlay(view));
		CListMapView.getItemOverlay(view).addItem(
				CListMapView.getOverlayItems(view));
		CListMapView.getMapView().refresh();

		CListMapView.setPopupView(CListMapView.getActivity(this.view)
				.getLayoutInflater().inflate(R.layout.mappop, null));
		// The popup starts hidden and with no point, and a marker tap later places and shows it.
		CListMapView.getMapView().addView(CListMapView.getPopupView(),
				new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, null,
						0));
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
