/*
 * Returns to the main activity on click. CLEAR_TOP removes the activities above an existing main
 * instance, and SINGLE_TOP reuses that instance rather than creating another when it is on top.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.main;
import cn.ralrotra.client3767383.view.WeShopMyOrderView;

public final class MainNavigationClickListener implements View.OnClickListener {

	private WeShopMyOrderView view;

	public MainNavigationClickListener(WeShopMyOrderView view) {
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(this.view).startActivity(intent);
    }
}
