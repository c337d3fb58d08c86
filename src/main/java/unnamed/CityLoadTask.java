/*
 * Runs off the UI thread to fetch the sub-cities of the tapped city and decide the next step. A
 * refused load or an exception shows an error alert, and a result without children shows a
 * no-subarea alert. Each alert is shown through runOnUiThread. A result with children opens
 * another select-city screen one level deeper, carrying the ancestor chain, with request code
 * 60234. The view's pre-city list is shared state: it grows by one entry while the launch bundle
 * is built and shrinks back before the child screen starts.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
   private CityItemClickListener clickHandler;

   CityLoadTask(CityItemClickListener clickHandler) {
      this.clickHandler = clickHandler;
   }

   @Override
   public final void run() {
      try {
         // The tapped row's id is the parent id for the request; the row is read back through the
         // listener's adapter and position.
         CityListResult result = ImageUrlBuilder.loadCityList(WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView), ((CityItem)this.clickHandler.adapter.items.get(this.clickHandler.position)).id);
         Intent intent;
         if(!result.status.success) {
            AlertDialog.Builder builder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView));
            builder.setIcon(R.drawable.alert).setTitle(R.string.dialog_title_info).setMessage(result.status.message).setNeutralButton(R.string.btn_ok, new CityErrorDismissListener(this));
            // Dialogs must be shown on the UI thread, so show is posted there instead of called
            // from this worker.
            WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView).runOnUiThread(builder::show);
         } else if(result.hasChildren) {
            // The tapped city is pushed onto the chain for now, so it is part of what the child
            // screen receives.
            WeShopSelectCityView.getPreCities(this.clickHandler.adapter.cityView).add(this.clickHandler.adapter.items.get(this.clickHandler.position));
            intent = new Intent(WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView), BaseActivity.class);
            Bundle bundle = new Bundle();
            // Ancestors are prepended to the fetched cities, so the child list begins with the
            // chain. For example, preCities [A, B] and fetched [x, y] give [A, B, x, y].
            result.cities.addAll(0, WeShopSelectCityView.getPreCities(this.clickHandler.adapter.cityView));
            bundle.putSerializable("cityListInfo", result);
            // The child screen runs one level deeper than this one.
            bundle.putInt("level", WeShopSelectCityView.getLevel(this.clickHandler.adapter.cityView) + 1);
            // A clone goes into the bundle, so the removal on the next line does not alter what
            // the child receives.
            bundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getPreCities(this.clickHandler.adapter.cityView).clone());
            // Dropping the last entry restores the shared chain to its state before the tap, for
            // later taps on this screen.
            WeShopSelectCityView.getPreCities(this.clickHandler.adapter.cityView).remove(WeShopSelectCityView.getPreCities(this.clickHandler.adapter.cityView).size() - 1);
            intent.putExtras(bundle);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200005;
            intent.putExtra("ActionItem", actionItem);
            // Request code 60234 is the one CitySelectActivityResultHandler matches when the child
            // screen returns.
            WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView).startActivityForResult(intent, 60234);
         } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView));
            builder.setIcon(R.drawable.alert).setTitle(R.string.dialog_title_info).setMessage(R.string.city_no_subarea).setNeutralButton(R.string.btn_ok, new CityNotFoundDismissListener(this));
            WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView).runOnUiThread(builder::show);
         }

         // Reached after any of the three outcomes of a completed load.
         WeShopSelectCityView.getProgressDialog(this.clickHandler.adapter.cityView).dismiss();
      } catch (Exception e) {
         // The progress dialog is dismissed on the exception path as well, and the failure shown
         // as a refused load's is.
         WeShopSelectCityView.getProgressDialog(this.clickHandler.adapter.cityView).dismiss();
         e.printStackTrace();
         AlertDialog.Builder builder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView));
         builder.setIcon(R.drawable.alert).setTitle(R.string.dialog_title_info).setMessage(R.string.common_badnetwork).setNeutralButton(R.string.btn_ok, new CityErrorDismissListener(this));
         WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView).runOnUiThread(builder::show);
      }

   }
}
