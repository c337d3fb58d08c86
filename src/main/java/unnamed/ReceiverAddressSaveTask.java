/*
 * Saves the receiver address on a worker thread, either as a new address or as an update, and ends
 * the form screen on success. A new address is sent as one request URL holding every field as a
 * query parameter. An update goes through ImageUrlBuilder.updateReceiver instead. A successful add
 * sets result 10003 and a successful update sets 10001, both carrying ReceiverInfo before the
 * activity finishes. A failure posts a runnable that shows the server's message.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverAddressSaveTask implements Runnable {
	final ReceiverAddressSaveClickListener listener;

	ReceiverAddressSaveTask(ReceiverAddressSaveClickListener paramReceiverAddressSaveClickListener) {
		this.listener = paramReceiverAddressSaveClickListener;
	}

	@Override
	public final void run() {
		
		try {
			// The view decides the mode. Only add mode builds its URL here.
			if (!WeShopReceiverAddressAddView.isModifyMode(this.listener.view)) {
				// The fields typed in the form (post code, address, name and mobile number) are
				// URL-encoded. Other fields are concatenated as they are. A null field becomes the
				// text "null".
				ReceiverSaveResult localReceiverSaveResult = new ReceiverSaveResult(
						HttpClient
								.request(WeShopReceiverAddressAddView.getActivity(
												this.listener.view), UrlBuilder
												.getBaseUrl(
														WeShopReceiverAddressAddView
																.getActivity(this.listener.view),
														"")
												+ "/weshop/user/WsReceiverAdd."
												+ UrlBuilder.extension
												+ "?"+ "Province="+ WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).provinceId + "&City=" 
														+ WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).cityId + "&District="
														+ WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).districtId + "&postCode="
														+ URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).postCode, "UTF-8") + "&address="
														+ URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).address) + "&receiverName="
														+ URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).name) + "&mobileNumber="
														+ URLEncoder.encode(WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).mobile, "UTF-8") + "&areaCode="
														+ WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).areaCode + "&phoneNumber="
														+ WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).phone + "&phoneExt="
														+ WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).phoneExt + "&IsDefault="
														+ WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).isDefault
														+ UrlBuilder.getCommonParams(WeShopReceiverAddressAddView.getActivity(
										this.listener.view)), 0, true, false));
				if (localReceiverSaveResult.status.success) {
					Intent localIntent = new Intent();
					// The id returned by the server is stored before the info goes into the
					// result, so the caller gets the saved id.
					WeShopReceiverAddressAddView.getReceiverInfo(
							this.listener.view).id = localReceiverSaveResult.id;
					localIntent.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView.getReceiverInfo(
									this.listener.view));
					WeShopReceiverAddressAddView.getActivity(
							this.listener.view).setResult(10003,
							localIntent);
					WeShopReceiverAddressAddView.getActivity(
							this.listener.view).finish();
				} else {
					// 错误,返回
					WeShopReceiverAddressAddView.getUiHandler(
							this.listener.view).post(
							new ReceiverSaveErrorPoster(this, localReceiverSaveResult));
				}
			} else {
				// 修改模式
				ActionGroup localActionGroup = ImageUrlBuilder
						.updateReceiver(WeShopReceiverAddressAddView.getActivity(
										this.listener.view), WeShopReceiverAddressAddView.getReceiverInfo(
										this.listener.view));
				// The update result's success flag picks between finishing with 10001 and posting
				// its message.
				if (localActionGroup.success) {
					Intent localIntent = new Intent();
					localIntent.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView.getReceiverInfo(
									this.listener.view));
					WeShopReceiverAddressAddView.getActivity(
							this.listener.view).setResult(10001,
							localIntent);
					WeShopReceiverAddressAddView.getActivity(
							this.listener.view).finish();
				} else {
					// 错误,返回
					WeShopReceiverAddressAddView.getUiHandler(
							this.listener.view).post(
							new ReceiverSaveDialogPoster(this, localActionGroup));
				}
			}
			// The dialog is dismissed on every path. An exception is printed and shown as a
			// failed save.
			this.listener.view.loadingDialog.dismiss();
		} catch (Exception localException) {
			this.listener.view.loadingDialog.dismiss();
			localException.printStackTrace();
			// A fresh ActionGroup carries only the bad-network text, so the update's dialog poster
			// also shows failures caused by exceptions.
			ActionGroup failed = new ActionGroup();
			failed.message = WeShopReceiverAddressAddView.getActivity(this.listener.view).getString(R.string.common_badnetwork);
			WeShopReceiverAddressAddView.getUiHandler(this.listener.view).post(new ReceiverSaveDialogPoster(this, failed));
		}
	} // run()
}
