/*
 * Saves the shared map view's state into the given bundle. The constructor's view argument is not
 * kept.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3767383.view.CListMapView;

public final class MapSaveStateListener implements SaveStateCallback {
	
	public MapSaveStateListener(CListMapView view) {
		
	}

	@Override
	public final void onSaveInstanceState2(Bundle arg0) {
		CListMapView.getMapView().onSaveInstanceState(arg0);
	}

}
