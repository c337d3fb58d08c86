/*
 * Pauses the map view that CListMapView holds statically; the constructor argument is ignored.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListMapView;

public class CListMapPauser {

	public CListMapPauser(CListMapView view) {
	}

	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}
