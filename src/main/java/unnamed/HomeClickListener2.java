/*
 * Returns to the main activity. CLEAR_TOP removes the activities above an existing main instance,
 * and SINGLE_TOP reuses that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.main;
import cn.ralrotra.client3767383.view.CListView;

public final class HomeClickListener2 implements View.OnClickListener {

	private CListView view;

	public HomeClickListener2(CListView view) {
		super();
		this.view = view;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(CListView.getActivity(view),main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(view).startActivity(intent);
	}
}
