/*
 * Click listener for the home row of ActionListAdapter. It starts the main activity from the
 * adapter's context with CLEAR_TOP and SINGLE_TOP, so an existing main instance is brought forward
 * and the activities above it are cleared.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.main;

final class HomeClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;

	HomeClickListener(ActionListAdapter parent) {
		this.adapter = parent;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
