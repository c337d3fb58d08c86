/*
 * Click handler that returns from the my-order view to the main activity. CLEAR_TOP finishes the
 * activities above an existing main instance, and SINGLE_TOP hands the intent to that instance
 * instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.main;
import cn.ralrotra.client3767383.view.WeShopMyOrderView;

/**
 * メイン画面に戻るボタンの動作
 * @see WeShopMyOrderView
 */
public final class MainLaunchClickListener implements View.OnClickListener {

	private WeShopMyOrderView view;
	
	public MainLaunchClickListener(WeShopMyOrderView view) {
		this.view = view;
	}
	
	/**
	 * 既存のメイン画面に戻る
	 */
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(WeShopMyOrderView.getActivity(view), main.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(view).startActivity(i);
	}
}
