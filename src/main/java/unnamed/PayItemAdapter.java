/*
 * Adapts the activity's payItems list to list rows. Each row is inflated from the paylist_item
 * layout and gets an icon found by name from its payType, its label, and a PayItemClickListener
 * bound to its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.WeShopPayActivity;

import java.util.ArrayList;

public final class PayItemAdapter extends BaseAdapter {
	final WeShopPayActivity activity;
	ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public PayItemAdapter(final WeShopPayActivity activity, Context context) {
		this.activity = activity;
		// The adapter holds the activity's own list object, so items added there change getCount
		// directly.
		this.items = activity.payItems;
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused; every call inflates a new row.
		View v = inflater.inflate(R.layout.paylist_item, null);

		ImageView icon = (ImageView) v.findViewById(R.id.payIcon);
		TextView label = (TextView) v.findViewById(R.id.payLabel);
		
		// Types 3 and 4 map to paylogo_1 and paylogo_2, type 5 to paylogo_5, and any other type n
		// to paylogo_n. getIdentifier returns 0 when no drawable has that name.
		if (((PayItem) items.get(position)).payType == 3) {
			int resId = activity.getResources().getIdentifier("paylogo_1", "drawable", activity.getPackageName());
			icon.setImageResource(resId);
		} else if (((PayItem) items.get(position)).payType == 4) {
			int resId = activity.getResources().getIdentifier("paylogo_2", "drawable", activity.getPackageName());
			icon.setImageResource(resId);
        } else if (((PayItem) items.get(position)).payType == 5) {
            int resId = activity.getResources().getIdentifier("paylogo_5", "drawable", activity.getPackageName());
            icon.setImageResource(resId);
        } else {
			int resId = activity.getResources().getIdentifier("paylogo_" + ((PayItem) items.get(position)).payType, "drawable", activity.getPackageName());
			icon.setImageResource(resId);
		}
		
		label.setText(((PayItem) items.get(position)).label);

		// Each row gets its own listener holding its position, which it uses to look the item up
		// again on click.
		PayItemClickListener listener = new PayItemClickListener(this, position);
		v.setOnClickListener(listener);

		return v;
	}
}
