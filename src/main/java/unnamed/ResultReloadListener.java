/*
 * Reloads the my-order list when a returning screen reports result code 60235, whatever the
 * request code. It clears the loaded orders and resets the page to 1 before starting the view's
 * load task on a new thread, so loading begins again from the first page.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.view.WeShopMyOrderView;

/**
 * 結果コードに応じてマイオーダーを再度ローディングする
 * @see WeShopMyOrderView 
 */
public final class ResultReloadListener implements ActivityResultListener {

	private WeShopMyOrderView view;
	
	public ResultReloadListener(WeShopMyOrderView view) {
		this.view = view;
	}
	
	/**
	 * 画面から戻った時の処理
	 * @param requestCode リクエストコード
	 * @param resultCode 結果コード
	 * @param data 結果のインテント
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 60235) {
			// オーダーを再度ローディングする
			WeShopMyOrderView.getOrders(view).clear();
			WeShopMyOrderView.setPage(view, 1);
			
			new Thread(WeShopMyOrderView.getLoadTask(view)).start();
		}
	}
}
