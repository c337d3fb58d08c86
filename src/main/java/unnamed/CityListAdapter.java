/*
 * Lists CityItem entries for the select-city view. That view's level decides row colours: at level
 * 1 row 0, and at level 2 rows 0 and 1, get distinct backgrounds, while every other row gets the
 * plain one. Each bind attaches a fresh CityItemTouchListener and CityItemClickListener for that
 * position. Both listeners read items and cityView back through this adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
   private LayoutInflater inflater;
   /**
    * The constructor replaces this list with the caller's list, held by reference. The click
    * listener reads rows from it by position.
    */
   public ArrayList items = new ArrayList();
   /**
    * Package-visible so the listeners can reach the owning view's level, activity and dialogs.
    */
   final WeShopSelectCityView cityView;

   public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList items) {
      this.cityView = cityView;
      this.items = items;
      this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // A null entry skips all binding and returns convertView as given, which may itself be null.
      CityItem city = (CityItem)this.items.get(position);
      CityViewHolder holder;
      if(city != null) {
         // A recycled view is reused only if its tag is a CityViewHolder; any other tag, or none,
         // leads to a fresh inflation.
         if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityViewHolder)) {
            holder = new CityViewHolder(this, (byte)0);
            convertView = this.inflater.inflate(2130903212, null);
            holder.nameView = (TextView)convertView.findViewById(2131362528);
            convertView.setTag(holder);
         } else {
            holder = (CityViewHolder)convertView.getTag();
         }

         // An empty name skips setText, so the TextView keeps whatever text it already held.
         if(!city.name.equals("")) {
            holder.nameView.setText(city.name);
         }

         // Listeners are created per bind so a recycled row always reports the position it now
         // shows.
         convertView.setOnTouchListener(new CityItemTouchListener(this, position));
         switch(WeShopSelectCityView.getLevel(this.cityView)) {
         case 1:
            if(position == 0) {
               convertView.setBackgroundResource(2131230814);
            } else {
               convertView.setBackgroundResource(2131230813);
            }
            break;
         case 2:
            if(position == 0) {
               convertView.setBackgroundResource(2131230814);
            } else if(position == 1) {
               // same colour at half opacity
               convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.cityView).getString(2131230814).replace("#ff", "#7f")));
            } else {
               convertView.setBackgroundResource(2131230813);
            }
            break;
         default:
            convertView.setBackgroundResource(2131230813);
         }

         convertView.setOnClickListener(new CityItemClickListener(this, position));
      }

      return convertView;
   }
}
