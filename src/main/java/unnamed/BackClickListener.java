/*
 * Click listener that only closes the WeShopArgueActivity it was built with, leaving the screen
 * without submitting anything.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.WeShopArgueActivity;

public final class BackClickListener implements View.OnClickListener {

	private WeShopArgueActivity activity;
	
	public BackClickListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
