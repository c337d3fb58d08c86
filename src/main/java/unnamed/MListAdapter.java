/*
 * List adapter that renders each ShopItemInfo as a row from one layout, recycling row views
 * through an ItemViewHolder stored in the view's tag. Count and item lookups read the adapter's
 * own items field. MListAdapterRefresher can replace that field before notifying, so the rows
 * follow it. Each row shows its first image when present, its HTML title when not empty and its
 * extra text when set. The other child views are always hidden, and tapping a row dispatches the
 * item's action.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.MListView;

import java.util.List;

public final class MListAdapter extends BaseListAdapter
{

	final MListView		listView;

	private BaseActivity	activity;
	private LayoutInflater	inflater;
	/**
	 * Package-visible so the refresher can swap in a new list; getCount and getItem read this
	 * field, not the list given to the superclass.
	 */
	List	                items;

	public MListAdapter(MListView listView, BaseActivity activity,
			AdapterBinder binder, List items)
	{
		super(activity, binder, items);
		this.listView = listView;
		this.activity = activity;
		// The inflater is built once from the activity and reused for every new row.
		inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	protected final View getItemView(int position, View convertView,
			ViewGroup parent)
	{
		ShopItemInfo item = (ShopItemInfo) items.get(position);

		ItemViewHolder holder;
		// A null convertView means no recycled row is available, so a row is inflated and its
		// children looked up once; otherwise the cached holder is reused.
		if (null == convertView)
		{
			holder = new ItemViewHolder(listView);
			convertView = inflater.inflate(
					R.layout.listview_item_mlistfifth,
					null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.listview_item_image);
			holder.title = (TextView) convertView
					.findViewById(R.id.listview_item_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.listview_item_shortcut);
			holder.extra = (TextView) convertView
					.findViewById(R.id.listview_item_extra);
			holder.badge = (TextView) convertView
					.findViewById(R.id.listview_item_badge);
			holder.arrow = (ImageView) convertView
					.findViewById(R.id.listview_item_arrow);
			holder.tag = (TextView) convertView
					.findViewById(R.id.listview_item_tag);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ItemViewHolder) convertView.getTag();
		}
		String imageurl = "";
		// 有图的时候才显示图
		if (!item.images.get(0).equals(""))
		{
			// The same pixel size derived from 95 dp serves as both the requested image URL size
			// and the load size.
			int dimen = DensityUtil.dpToPx(activity, 95.0F);
			holder.icon.setVisibility(View.VISIBLE);
			imageurl = ImageUrlBuilder.buildImageUrl(
					activity,
					item.images.get(0),
					dimen,
					dimen);
			activity.imageLoader.loadImage(
					activity,
					imageurl,
					holder.icon,
					activity.defaultImage,
					dimen,
					dimen,
					null,
					0);
		}
		else
		{
			// Every field sets its visibility on each bind, since a recycled row may still carry
			// another item's state.
			holder.icon.setVisibility(View.GONE);
		}
		if (!item.title.equals(""))
		{
			holder.title.setVisibility(View.VISIBLE);
			// The title is parsed as HTML, so markup in it renders as styled text.
			holder.title.setText(Html.fromHtml(item.title));
		}
		else
			holder.title.setVisibility(View.GONE);
		if (item.extra != null)
		{
			holder.extra.setVisibility(View.VISIBLE);
			holder.extra.setText(item.extra.getText());
		}
		else
			holder.extra.setVisibility(View.GONE);
		// These children are hidden for every item in this layout.
		holder.subtitle.setVisibility(View.GONE);
		holder.badge.setVisibility(View.GONE);
		holder.arrow.setVisibility(View.GONE);
		holder.tag.setVisibility(View.GONE);
		// A new listener is set on each bind, so a recycled row dispatches its current item rather
		// than the one it last showed.
		convertView.setOnClickListener(new ItemClickListener(
				MListAdapter.this,
				item));
		return convertView;
	}

}
