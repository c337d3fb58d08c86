/*
 * Takes the city picker's result and fills the address form's province, city and district texts
 * and ids. Only request code 60234 together with result code 10000 is handled. The picked list
 * under "preCity" is stored on the view and then read back for each level.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressAddView;

public final class CityPickResultListener implements
		ActivityResultListener {
	private WeShopReceiverAddressAddView view;

	public CityPickResultListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10000) {

			// The stored list is replaced even when the extra is missing. A null or empty list
			// then skips the filling, so the fields keep their earlier values.
			WeShopReceiverAddressAddView.setSelectedCities(this.view, data
					.getParcelableArrayListExtra("preCity"));
			
			// 填充所选的省市区
			if(WeShopReceiverAddressAddView.getSelectedCities(this.view) != null && WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0)
			{
				// Index 0 is the province, 1 the city and 2 the district. The lower levels are
				// cleared first, so a shorter list leaves them unpicked rather than keeping an
				// earlier pick's city or district.
				WeShopReceiverAddressAddView.getCityText(this.view).setText("");
				WeShopReceiverAddressAddView.getDistrictText(this.view).setText("");
				// Ids are reset to 0 along with the texts, and the save listener treats 0 as not
				// picked. For example, a two-item list sets provinceId and cityId but leaves
				// districtId at 0, so saving stops with the region toast.
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = 0;
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = 0;
				WeShopReceiverAddressAddView.getProvinceText(this.view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
	
				if(WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1)
				{
					WeShopReceiverAddressAddView.getCityText(this.view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
					
					if(WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2)
					{
						WeShopReceiverAddressAddView.getDistrictText(this.view).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
					}
				}
			}
		}

	}
}
