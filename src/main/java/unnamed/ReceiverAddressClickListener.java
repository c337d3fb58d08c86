/*
 * Opens receiver address handling on click, with the progress dialog shown. Without a receiver,
 * BaseActivity opens directly with action type 211 and first-entry flags. With one,
 * LoadReceiverRunnable loads the list on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopOrderCartView;

public final class ReceiverAddressClickListener implements View.OnClickListener {

	final WeShopOrderCartView cartView;

	public ReceiverAddressClickListener(WeShopOrderCartView view) {
		cartView = view;
	}
	@Override
	public final void onClick(View view) {
		WeShopOrderCartView.getProgressDialog(cartView).show();
        if (!WeShopOrderCartView.getCartInfo(cartView).hasReceiver) {
            Intent intent = new Intent(WeShopOrderCartView.getActivity(cartView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(cartView).startActivityForResult(intent,60234);
            // The dialog is dismissed here and the method returns, so no loading thread starts; on
            // the other path LoadReceiverRunnable dismisses it.
            WeShopOrderCartView.getProgressDialog(cartView).dismiss();
            return;
        }
        new Thread(new LoadReceiverRunnable(this)).start();
	}
}
