/*
 * Restores saved instance state into the map view that CListMapView exposes statically; the view
 * passed to the constructor is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3767383.view.CListMapView;

public class CListMapRestorer {

	public CListMapRestorer(CListMapView view) {
	}

	public void restoreState(Bundle bundle) {
		CListMapView.getMapView().onRestoreInstanceState(bundle);
	}
}
