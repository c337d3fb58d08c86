/*
 * Loads the saved receiver list for the cart's activity and opens BaseActivity with it and an
 * action of type 210. It asks for a result under request code 60234, which
 * ReceiverAddressResultListener checks for.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopOrderCartView;

final class LoadReceiverRunnable implements Runnable {
	private ReceiverAddressClickListener listener;

	LoadReceiverRunnable(ReceiverAddressClickListener listener) {
		this.listener = listener;
	}
	@Override
	public final void run() {
		 // The progress dialog shown by the click is dismissed on both the success path and the
		 // exception path, so a failed load does not leave it open.
		 try {
	            ReceiverList receiverInfo2 = ImageUrlBuilder.loadReceiverInfo(WeShopOrderCartView.getActivity(listener.cartView));
	            Intent intent = new Intent(WeShopOrderCartView.getActivity(listener.cartView), BaseActivity.class);
	            ActionItem actionItem = new ActionItem();
	            actionItem.actionType = 210;
	            intent.putExtra("ReceiverInfo", receiverInfo2);
	            intent.putExtra("ActionItem", actionItem);
	            WeShopOrderCartView.getActivity(listener.cartView).startActivityForResult(intent,60234);
	            WeShopOrderCartView.getProgressDialog(listener.cartView).dismiss();
	        } catch (Exception e) {
	            e.printStackTrace();
	            WeShopOrderCartView.getProgressDialog(listener.cartView).dismiss();
	        }
	}
}
