/*
 * Backs the district picker list. Each row shows the name of the CityItem at its position. The
 * adapter reads the caller's list directly, so changes to that list appear after
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundDistrictAdapter extends BaseAdapter
{
  private WeShopAroundView view;
  /**
   * The constructor replaces this empty list with the caller's list, which is shared rather than
   * copied.
   */
  private ArrayList districts = new ArrayList();
  private LayoutInflater inflater;

  public AroundDistrictAdapter(WeShopAroundView view, BaseActivity activity, ArrayList districts)
  {
    this.view = view;
    this.districts = districts;
    this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
  }

  @Override
  public final int getCount()
  {
    return this.districts.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.districts.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // Row ids are positions, so they shift when the list changes.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    AroundDistrictViewHolder holder;
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof AroundShopViewHolder)))
    {
      holder = (AroundDistrictViewHolder)convertView.getTag();
    }
    else
    {
      // A new row looks up its name TextView once and keeps it in a holder stored as the row's
      // tag.
      convertView = this.inflater.inflate(2130903173, null);
      holder = new AroundDistrictViewHolder(this.view);
      holder.nameText = (TextView)convertView.findViewById(2131362286);
      convertView.setTag(holder);
    }
    CityItem district = (CityItem)this.districts.get(position);
    // A null entry leaves the name text as it was.
    if (district != null)
      holder.nameText.setText(district.name);
    return convertView;
  }
}
