/*
 * Shows the around-shop list, binding each row from the ShopDetail at its position: logo, name,
 * opening hours, distance and a discount badge. The list belongs to the caller and is read
 * directly. AroundShopsUpdater therefore only calls notifyDataSetChanged after rows are added to
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.component.RoundImageView;
import cn.ralrotra.client3767383.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter
{
  private WeShopAroundView view;
  /**
   * The constructor replaces this empty list with the caller's list, which is shared with the view
   * rather than copied.
   */
  private ArrayList shops = new ArrayList();
  private BaseActivity activity;
  private LayoutInflater inflater;

  @Override
  public final Object getItem(int position)
  {
    return this.shops.get(position);
  }

  AroundShopAdapter(WeShopAroundView view, BaseActivity activity, AdapterBinder binder, ArrayList shops, ListView listView)
  {
    // The parent receives the same list, so both classes read one list.
    super(activity, binder, shops);
    this.view = view;
    this.activity = activity;
    this.shops = shops;
    this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
  }

  @Override
  public final int getCount()
  {
    return this.shops.size();
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  protected final View getItemView(int position, View convertView, ViewGroup parent)
  {
    AroundShopViewHolder holder;
    // A recycled row is reused only when its tag is a shop holder. Otherwise a new row is inflated
    // and its five views are looked up once.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof AroundShopViewHolder)))
    {
      holder = (AroundShopViewHolder)convertView.getTag();
    }
    else
    {
      convertView = this.inflater.inflate(2130903174, null);
      holder = new AroundShopViewHolder(this.view);
      holder.logoImage = (RoundImageView)convertView.findViewById(2131362267);
      holder.discountText = (TextView)convertView.findViewById(2131362282);
      holder.nameText = (TextView)convertView.findViewById(2131362269);
      holder.hoursText = (TextView)convertView.findViewById(2131362270);
      holder.distanceText = (TextView)convertView.findViewById(2131362271);
      convertView.setTag(holder);
    }
    ShopDetail shop = (ShopDetail)this.shops.get(position);
    if (shop != null)
    {
      // logoUrl, name, businessHours and distance must be non-null because equals is called on
      // them. An empty logo URL skips the 70 by 70 image request, and an empty name or distance
      // skips setting that text.
      if (!shop.logoUrl.equals(""))
        this.activity.imageLoader.loadImage(this.activity, shop.logoUrl, holder.logoImage, 70, 70, "", 0);
      if (!shop.name.equals(""))
        holder.nameText.setText(shop.name);
      // The hours line always gets text. Hours "9:00-21:00" give the fixed label followed by
      // "9:00-21:00"; empty hours give the label followed by the fallback text.
      if (!shop.businessHours.equals(""))
        holder.hoursText.setText("营业时间: " + shop.businessHours);
      else
        holder.hoursText.setText("营业时间: 暂无");
      if (!shop.distance.equals(""))
        holder.distanceText.setText(shop.distance);
      // Only discountType 1 shows the badge, with fixed text and a background colour from
      // resources; every other value hides it.
      switch (shop.discountType)
      {
      case 1:
        holder.discountText.setVisibility(View.VISIBLE);
        holder.discountText.setText("折");
        holder.discountText.setBackgroundColor(this.view.getResources().getColor(2131230808));
        break;
      default:
        // INVISIBLE, so the badge keeps its space and the row layout does not shift.
        holder.discountText.setVisibility(View.INVISIBLE);
        break;
      }
    }
    return convertView;
  }
}
