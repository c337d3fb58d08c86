/*
 * On destroy, stops the location client if one exists, then destroys the shared map view.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListMapView;

public final class MapDestroyListener implements DestroyCallback {
	private CListMapView view;

	public MapDestroyListener(CListMapView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onDestroy() {
		if (CListMapView.getLocationClient(view) != null) {
			CListMapView.getLocationClient(view).stop();
		}
		CListMapView.getMapView().destroy();
	}

}
