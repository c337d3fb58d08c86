/*
 * Adapts a PaylistActivity's payItems to rows built from the paylist_item layout. Each row shows a
 * drawable named paylogo_ plus its payType, its label, and a PaylistClickListener for its
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.PaylistActivity;
import cn.ralrotra.client3767383.R;

import java.util.ArrayList;

public final class PaylistAdapter extends BaseAdapter {
	final PaylistActivity activity;
	ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public PaylistAdapter(final PaylistActivity activity, Context context) {
		this.activity = activity;
		// The activity's list is held directly, so getCount follows changes made there.
		this.items = activity.payItems;
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Each call inflates a fresh row and ignores convertView.
		View v = inflater.inflate(R.layout.paylist_item, null);
		ImageView icon = (ImageView) v.findViewById(R.id.payIcon);
		TextView label = (TextView) v.findViewById(R.id.payLabel);
		// A payType of 2 looks up paylogo_2; if no drawable has that name, getIdentifier gives 0.
		int resId = activity.getResources().getIdentifier("paylogo_" + ((PaylistItem) items.get(position)).payType, "drawable", activity.getPackageName());
		icon.setImageResource(resId);
		label.setText(((PaylistItem) items.get(position)).label);
		PaylistClickListener listener = new PaylistClickListener(this, position);
		v.setOnClickListener(listener);
		return v;
	}
}
