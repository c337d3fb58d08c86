/*
 * Passes a child select-city screen's outcome up one level. For request 60234, result 10000 is
 * forwarded with its data and this screen closes, so a final choice travels back through every
 * level. Result 10001 only closes this screen, and other codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.view.WeShopSelectCityView;

public final class CitySelectActivityResultHandler implements ActivityResultListener {
   private WeShopSelectCityView cityView;

   public CitySelectActivityResultHandler(WeShopSelectCityView cityView) {
      this.cityView = cityView;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if(requestCode == 60234 && resultCode == 10000) {
         WeShopSelectCityView.getActivity(this.cityView).setResult(10000, data);
         WeShopSelectCityView.getActivity(this.cityView).finish();
      } else if(requestCode == 60234 && resultCode == 10001) {
         WeShopSelectCityView.getActivity(this.cityView).finish();
      }

   }
}
