/*
 * Resume callback that resumes the shared map view. The view argument is not kept.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListMapView;

public final class MapResumeListener implements ActionCallbackInterface {
	
	public MapResumeListener(CListMapView view) {
		
	}

	@Override
	public final void onCallback() {
		CListMapView.getMapView().onResume();
	}

}
