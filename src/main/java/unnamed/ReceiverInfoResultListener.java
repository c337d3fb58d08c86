/*
 * Handles the return from the receiver address screens opened with request code 60234. For result
 * codes 10002 or 10003 with a ReceiverInfo extra, it shows the receiver block and fills in name,
 * phone and address. It also stores the receiver id on the view and the receiver on the order
 * info, which SubmitOrderClickListener checks before submitting. A changed shipping type triggers
 * a price refetch through ReloadPriceTask.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

/**
 * 収貨人住所書き込みの戻りイベント
 * @see WeShopOrderSubmitView
 *
 */
public final class ReceiverInfoResultListener implements ActivityResultListener {

	final WeShopOrderSubmitView view;

	public ReceiverInfoResultListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code or result code leaves the page unchanged.
		if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
			// 収貨人情報を取り出す
			ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");

			if (null != receiverInfo) {
				WeShopOrderSubmitView.getReceiverLayout(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameView(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverPhoneView(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverAddressView(view).setVisibility(View.VISIBLE);
				// The empty-receiver placeholder is hidden while the filled fields are shown.
				WeShopOrderSubmitView.getEmptyReceiverView(view).setVisibility(View.GONE);

				WeShopOrderSubmitView.getReceiverNameView(view).setText(receiverInfo.name);
				WeShopOrderSubmitView.getReceiverPhoneView(view).setText(receiverInfo.phone);
				WeShopOrderSubmitView.getReceiverAddressView(view).setText(receiverInfo.address);
				// This id is later sent in price fetches and in the order URL.
				WeShopOrderSubmitView.setReceiverId(view,(long) receiverInfo.id);
				WeShopOrderSubmitView.getOrderInfo(view).receiver = receiverInfo;

				//収貨人に物流情報が異なることに従って、値段を再計算しないといけない。
				if (WeShopOrderSubmitView.getSelectedShipping(view) != receiverInfo.shippingType) {
					WeShopOrderSubmitView.setSelectedShipping(view,receiverInfo.shippingType);

					new Thread(new ReloadPriceTask(this)).start();
				}
			}
		}
	}
}
