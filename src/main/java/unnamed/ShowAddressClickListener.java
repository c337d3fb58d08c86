/*
 * Click handler for the receiver area of the order page. It shows the loading dialog. When the
 * order info is not logged in, it opens the address entry screen directly with an ActionItem of
 * type 211. Otherwise it starts AddressLoadTask on a worker thread, and that task closes the
 * dialog itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

/**
 * 収貨人の住所リストを読み込む
 * @see WeShopOrderSubmitView
 *
 */
public final class ShowAddressClickListener implements View.OnClickListener {

	final WeShopOrderSubmitView view;

	public ShowAddressClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// ローディングダイアログを出す
		WeShopOrderSubmitView.getLoadingDialog(view).show();

		if (!WeShopOrderSubmitView.getOrderInfo(view).loggedIn) {
			// 住所の入力画面を開く
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(view),BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem item = new ActionItem();
			item.actionType = 211;
			intent.putExtra("ActionItem",item);
			WeShopOrderSubmitView.getActivity(view).startActivityForResult(intent, 60234);
			// No loading happens in this branch, so the dialog is closed right after the screen is
			// started.
			WeShopOrderSubmitView.getLoadingDialog(view).dismiss();
		} else {
			// 別スレッドで住所情報を取得する
			new Thread(new AddressLoadTask(this)).start();
		}
	}
}
