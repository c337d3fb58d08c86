/*
 * Checks the new-address form in a fixed order and starts a save only when every check passes.
 * Each failed check shows a short toast and stops: first the region ids, then address, name,
 * mobile and post code. Values are copied into the shared receiver info as each check passes, so a
 * later failure leaves the earlier fields already written. The save itself runs on a new thread
 * through ReceiverAddressSaveTask.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressSaveClickListener implements
		View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public ReceiverAddressSaveClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View paramView) {

		// An id of 0 means that level was not picked. CityPickResultListener resets city and
		// district to 0 before it fills them.
		if (WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0
				|| WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0
				|| WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0) {
			Toast.makeText(
					WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.receiver_select_region,
					Toast.LENGTH_SHORT).show();
		} else if (WeShopReceiverAddressAddView.getAddressInput(this.view).getText().length() == 0) {
			Toast.makeText(
					WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.receiver_enter_address,
					Toast.LENGTH_SHORT).show();
		} else {
			WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView
					.getAddressInput(this.view).getText().toString();
			
			if (WeShopReceiverAddressAddView.getNameInput(this.view).getText().length() == 0) {
				Toast.makeText(
						WeShopReceiverAddressAddView.getActivity(this.view),
						R.string.receiver_enter_name,
						Toast.LENGTH_SHORT).show();
			} else {
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).name = WeShopReceiverAddressAddView
						.getNameInput(this.view).getText().toString();
				if (WeShopReceiverAddressAddView.getMobileInput(this.view).getText()
						.length() == 0) {
					Toast.makeText(
							WeShopReceiverAddressAddView.getActivity(this.view),
							R.string.receiver_enter_mobile,
							Toast.LENGTH_SHORT).show();
				} else {
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobile = WeShopReceiverAddressAddView.getMobileInput(
							this.view).getText().toString();

					if (WeShopReceiverAddressAddView.getPostCodeInput(this.view).getText().length() == 0) {
						Toast.makeText(
								WeShopReceiverAddressAddView.getActivity(this.view),
								R.string.receiver_enter_postcode,
								Toast.LENGTH_SHORT).show();
					} else {
						// areaCode, phone and phoneExt are not checked here and go to the save
						// request as they are.
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeInput(
								this.view).getText().toString();

						
						// Joins the three region texts and the address with single spaces, so
						// province A, city B, district C and address "No. 1" give "A B C No. 1".
						WeShopReceiverAddressAddView.getReceiverInfo(
								this.view)
								.detailAddress = WeShopReceiverAddressAddView.getProvinceText(this.view).getText() + " " + WeShopReceiverAddressAddView.getCityText(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictText(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address;
						// 设置默认状态
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);

						// The dialog is closed by ReceiverAddressSaveTask when its work ends, on
						// success and on failure.
						this.view.loadingDialog.show();
						new Thread(new ReceiverAddressSaveTask(this)).start();
					} // else
				}// else
			} // else
		} // else

	} // onClick()
}
