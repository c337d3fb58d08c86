/*
 * Binds OptionItem rows to the list_main_option layout for OptionListActivity. Each row gets its
 * title, a menu icon chosen from its position, a click action chosen from its type, and a touch
 * listener that knows its position. A row is reused whenever the recycled view carries a tag,
 * which must then be an OptionViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.OptionListActivity;

import java.util.ArrayList;
import cn.ralrotra.client3767383.R;

/**
 * ListView适配器
 */
public final class OptionListAdapter extends BaseAdapter {
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	final OptionListActivity activity;

	public OptionListAdapter(final OptionListActivity activity, Context context, ArrayList list) {
		super();
		this.activity = activity;
		items = list;
		inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The option type serves as the id, so two options of the same type share an id.
		return ((OptionItem) items.get(position)).type;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OptionItem option = (OptionItem) items.get(position);
		if (option != null) {
			OptionViewHolder item = null;
			// Any non-null tag is assumed to be an OptionViewHolder; only a missing tag triggers a
			// new inflation.
			if ((convertView == null) || (convertView.getTag() == null)) {
				item = new OptionViewHolder(this);
				convertView = inflater.inflate(R.layout.list_main_option, null);
				item.title = ((TextView) convertView.findViewById(R.id.listOptionTitle));
				item.icon = ((ImageView)convertView.findViewById(R.id.listOptionIcon));
				convertView.setTag(item);
			} else {
				item = (OptionViewHolder) convertView.getTag();
			}
			item.title.setText(option.text);
			// With shiftIcons on, position 0 still loads icon_menu0, but positions 1 to 5 skip one
			// name: for example, position 2 loads icon_menu3. Positions above 5 get no new icon.
			// Without shiftIcons, position n loads icon_menu followed by n.
			if (activity.shiftIcons) {
				switch (position) {	
				case 0:
					item.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + position));
					break;
				case 1:
					item.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position+1)));
					break;
				case 2:
					item.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position+1)));
					break;
				case 3:
					item.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position+1)));
					break;
				case 4:
					item.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position+1)));
					break;
				case 5:
					item.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position+1)));
					break;
				}
			} else {
				item.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + position));
			}
			// Types 1 to 4 each get their own click listener. Other types set no listener, so a
			// recycled row keeps the one it had.
			switch (option.type) {
			case 1:
				convertView.setOnClickListener(new SettingsOpenListener(this));
				break;
			case 2:
				convertView.setOnClickListener(new ManageAccountHolder(this));
				break;
			case 3:
				convertView.setOnClickListener(new UpdateCheckClickListener(this));
				break;
			case 4:
				convertView.setOnClickListener(new LogoutOptionClickListener(this));
				break;
			}
			// A new touch listener carrying the current position is attached on every bind.
			convertView.setOnTouchListener(new OptionTouchListener(this, position));
			// The list background is set again on every bind.
			activity.optionList.setBackgroundResource(R.drawable.menu_division_2);
			return convertView;
		}
		return convertView;
	}
}
