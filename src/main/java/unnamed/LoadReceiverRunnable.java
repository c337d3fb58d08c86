package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopOrderCartView;

/**
 * Loads the receiver info, then opens the receiver selection screen with it.
 */
final class LoadReceiverRunnable implements Runnable {
	private ReceiverAddressClickListener task;

	LoadReceiverRunnable(ReceiverAddressClickListener listener) {
		this.task = listener;
	}
	@Override
	public final void run() {
		 try {
	            ReceiverList receiverInfo2 = ImageUrlBuilder.loadReceiverInfo((Context) WeShopOrderCartView.getActivity(task.cartView));
	            Intent intent = new Intent(WeShopOrderCartView.getActivity(task.cartView), BaseActivity.class);
	            ActionItem actionItem = new ActionItem();
	            actionItem.actionType = 210;
	            intent.putExtra("ReceiverInfo", receiverInfo2);
	            intent.putExtra("ActionItem", actionItem);
	            // The chosen address comes back with request code 60234 to
	            // ReceiverAddressResultListener.
	            WeShopOrderCartView.getActivity(task.cartView).startActivityForResult(intent,60234);
	            WeShopOrderCartView.getProgressDialog(task.cartView).dismiss();
	        } catch (Exception e) {
	            e.printStackTrace();
	            // The dialog is dismissed on failure too, so the cart stays usable.
	            WeShopOrderCartView.getProgressDialog(task.cartView).dismiss();
	        }
	}
}
