/*
 * On click, returns from the finish screen to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.main;
import cn.ralrotra.client3767383.view.WeShopFinishView;

public final class FinishViewHomeListener implements View.OnClickListener {
	private WeShopFinishView finishView;

	public FinishViewHomeListener(WeShopFinishView paramWeShopFinishView) {
		this.finishView = paramWeShopFinishView;
	}

	@Override
	public final void onClick(View view) {
		Intent localIntent = new Intent(WeShopFinishView.getActivity(this.finishView),
				main.class);
		// CLEAR_TOP removes the activities above an existing main instance. SINGLE_TOP delivers
		// the intent to that instance instead of creating a new one, so the task unwinds back to
		// it.
		localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getActivity(this.finishView).startActivity(localIntent);
	}
}
