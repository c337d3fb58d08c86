/*
 * Handles a tap on a row of the city list, using the row's position and the view's current level.
 * A position at or past the level is a selectable city. Below level 2, its children load on a new
 * thread through CityLoadTask. At level 2 or above, the city is appended to the shared pre-city
 * list and sent back with result 10000. Positions below the level are ancestor rows: position 0
 * closes the screen (with result 10001 at level 2), and position 1 also closes it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client3767383.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
   final CityListAdapter adapter;
   final int position;

   CityItemClickListener(CityListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      WeShopSelectCityView.getProgressDialog(this.adapter.cityView).show();
      // A list built by CityLoadTask has the chosen ancestors prepended, so rows below the level
      // index are those ancestors. For example, at level 2, rows 0 and 1 are ancestors and rows 2
      // onward are choices.
      if(this.position >= WeShopSelectCityView.getLevel(this.adapter.cityView)) {
         // Levels 0 and 1 fetch a deeper list; level 2 and above is the last step.
         if(WeShopSelectCityView.getLevel(this.adapter.cityView) < 2) {
            Thread thread = new Thread(new CityLoadTask(this));
            thread.start();
         } else {
            // The chosen city is added to the shared chain so the result carries every level
            // picked.
            WeShopSelectCityView.getPreCities(this.adapter.cityView).add(this.adapter.items.get(this.position));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(this.adapter.cityView));
            intent.putExtras(bundle);
            // CitySelectActivityResultHandler on each parent screen forwards result 10000 up the
            // stack.
            WeShopSelectCityView.getActivity(this.adapter.cityView).setResult(10000, intent);
            WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
         }
      } else if(this.position != 1) {
         if(this.position == 0) {
            if(WeShopSelectCityView.getLevel(this.adapter.cityView) == 2) {
               // At level 2, result 10001 lets the parent screen's CitySelectActivityResultHandler
               // close that screen too.
               WeShopSelectCityView.getActivity(this.adapter.cityView).setResult(10001);
            }

            WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
         }
      } else {
         WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
      }

      WeShopSelectCityView.getProgressDialog(this.adapter.cityView).dismiss();
   }
}
