/*
 * Applies a receiver chosen in the activity opened under request code 60234. It shows the
 * receiver's name, phone and address in place of the add-receiver view and stores the receiver on
 * the cart. When the receiver id differs from the last one, it starts a shipping fee calculation
 * on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopOrderCartView;

public final class ReceiverAddressResultListener implements ActivityResultListener {
	final WeShopOrderCartView cartView;

	public ReceiverAddressResultListener(WeShopOrderCartView view) {
		cartView = view;
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            // A result without a ReceiverInfo extra changes nothing.
            ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
            if (receiverInfo != null) {
                WeShopOrderCartView.getReceiverNameText(cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getReceiverAddressText(cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getAddReceiverView(cartView).setVisibility(View.GONE);
                String string = WeShopOrderCartView.getActivity(cartView).getResources().getString(R.string.receiver_info_tmpl);
                // The mobile number takes precedence over the phone number; when both are empty,
                // the name line keeps whatever text it had.
                if (!receiverInfo.mobile.equals("")) {
                    WeShopOrderCartView.getReceiverNameText(cartView).setText(string + " " + receiverInfo.name + "  " + receiverInfo.mobile);
                } else if (!receiverInfo.phone.equals("")) {
                    WeShopOrderCartView.getReceiverNameText(cartView).setText(string + " " + receiverInfo.name + "  " + receiverInfo.phone);
                }
                WeShopOrderCartView.getReceiverAddressText(cartView).setText(receiverInfo.address);
                // The receiver and its id are stored every time, even when they have not changed.
                WeShopOrderCartView.setReceiverId(cartView,(long) receiverInfo.id);
                WeShopOrderCartView.getCartInfo(cartView).receiver = receiverInfo;
                // Shipping fees are recalculated only when the receiver changed
                if (WeShopOrderCartView.getLastReceiverId(cartView) != receiverInfo.id) {
                	// The id is recorded before the thread starts, so picking receiver 7 twice in
                	// a row starts only one calculation.
                	WeShopOrderCartView.setLastReceiverId(cartView,receiverInfo.id);
                    new Thread(new YunfeiCalculateRunnable(this,receiverInfo)).start();
                }
            }
        }
	}
}
