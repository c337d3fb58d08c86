/*
 * Runs on a worker thread started by ShowAddressClickListener. It loads the receiver list for the
 * order page's activity and opens BaseActivity with that list and an ActionItem of type 210 under
 * request code 60234, the code ReceiverInfoResultListener checks. The loading dialog is dismissed
 * on both success and failure.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

final class AddressLoadTask implements Runnable {

	private ShowAddressClickListener parent;

	AddressLoadTask(ShowAddressClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// If an exception is thrown while loading or starting the activity, it is caught here, the
		// address screen is not opened, and the dialog is still closed.
		try {
			// 収貨人情報受け取る
			ReceiverList receiverInfo = ImageUrlBuilder.loadReceiverInfo(WeShopOrderSubmitView.getActivity(parent.view));

			// 収貨人の住所画面を開く
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(parent.view),BaseActivity.class);
			ActionItem item = new ActionItem();
			item.actionType = 210;
			intent.putExtra("ReceiverInfo",receiverInfo);
			intent.putExtra("ActionItem",item);
			WeShopOrderSubmitView.getActivity(parent.view).startActivityForResult(intent,60234);

			// ローディングダイアログを閉じる
			WeShopOrderSubmitView.getLoadingDialog(parent.view).dismiss();
		} catch (Exception er) {
			er.printStackTrace();
			// ローディングダイアログを閉じる
			WeShopOrderSubmitView.getLoadingDialog(parent.view).dismiss();
		}
	}
}
