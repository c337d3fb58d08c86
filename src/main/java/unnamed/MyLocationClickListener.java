/*
 * The location button posts the tracking toggle to the view's handler. The view field is
 * package-visible so the toggle runnable can read it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.CListMapView;

public final class MyLocationClickListener implements View.OnClickListener {
	final CListMapView view;

	public MyLocationClickListener(CListMapView view) {
		super();
		this.view = view;
	}

	public final void onClick(View arg0) {
		CListMapView.getHandler(this.view).post(
				new LocationToggleRunnable(this));
	}
}
