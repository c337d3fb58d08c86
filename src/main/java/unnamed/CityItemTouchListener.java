/*
 * Gives a city row pressed feedback. On touch down its background turns to a highlight colour. On
 * any later action except a move, the background goes back to the colour CityListAdapter.getView
 * picks for that level and position.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
   private CityListAdapter adapter;
   private int position;

   CityItemTouchListener(CityListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         view.setBackgroundColor(view.getResources().getColor(2131230815));
      } else if(event.getAction() != MotionEvent.ACTION_MOVE) {
         // Any action other than ACTION_MOVE (2) restores the row's normal colour, matching
         // CityListAdapter.getView.
         switch(WeShopSelectCityView.getLevel(this.adapter.cityView)) {
         // At level 1 only row 0 is an ancestor row, so only it takes the parsed colour string.
         case 1:
            if(this.position == 0) {
               view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.cityView).getString(2131230814)));
            } else {
               view.setBackgroundColor(Color.WHITE);
            }
            break;
         case 2:
            if(this.position == 0) {
               view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.cityView).getString(2131230814)));
            } else if(this.position == 1) {
               // Replacing the "#ff" alpha prefix with "#7f" lowers the alpha byte from 255 to
               // 127; for example, "#ff3366cc" becomes "#7f3366cc".
               view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.cityView).getString(2131230814).replace("#ff", "#7f")));
            } else {
               view.setBackgroundColor(Color.WHITE);
            }
            break;
         default:
            view.setBackgroundColor(Color.WHITE);
         }
      }

      // Returning false leaves the touch unconsumed, so the row's click listener still fires.
      return false;
   }
}
