package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.CListGridView;

import java.util.ArrayList;

/**
 * Adapter for the action row. It highlights the selected index and picks an arrow icon from
 * iconType.
 */
public final class ActionRowAdapter extends BaseAdapter {
	
	/**
	 * Raw list; getView casts every element to ActionItem, so any other element type throws
	 * ClassCastException.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	final CListGridView view;

	public ActionRowAdapter(CListGridView view, ArrayList items) {
		super();
		this.view = view;
		this.items = items;
		this.inflater = (LayoutInflater) CListGridView.getActivity(view)
				.getSystemService("layout_inflater");
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int arg0) {
		return this.items.get(arg0);
	}

	public final long getItemId(int arg0) {
		return arg0;
	}

	public final View getView(int arg0, View arg1, ViewGroup arg2) {
		ActionRowHolder holder;
		final ActionItem item = (ActionItem) this.items.get(arg0);
		// For a null item, the incoming view is returned unchanged, even when it is null.
		if (item == null) {
			return arg1;
		}
		// Views without a holder tag are inflated anew, so the cast below only ever sees tagged
		// views.
		if (arg1 == null || arg1.getTag() == null) {
			holder = new ActionRowHolder(this);
			arg1 = this.inflater.inflate(R.layout.nav_action_item2,
					null);
			holder.textView = (TextView) arg1
					.findViewById(R.id.action_textView1);
			holder.imageView = (ImageView) arg1
					.findViewById(R.id.ImageView);
			arg1.setTag(holder);
		} else {
			holder = (ActionRowHolder) arg1.getTag();
		}
		
		// Both branches set a color, because a recycled row would otherwise keep its last one.
		if(CListGridView.getSelectedIndex(view) == arg0)
			holder.textView.setTextColor(view.getResources().getColor(R.color.nav_action_text_d));
		else
			holder.textView.setTextColor(view.getResources().getColor(R.color.nav_action_text));
		// Only iconType 10 and 11 set an image here. Other types leave the image view as it is.
		if(item.iconType == 10)
			holder.imageView.setImageResource(R.drawable.nav_brandcolor_arrow_left);
		else if(item.iconType == 11)
			holder.imageView.setImageResource(R.drawable.nav_brandcolor_arrow_right);
		holder.textView.setText(item.title);
		// Only the text reacts to clicks, not the whole row.
		holder.textView.setOnClickListener(new ActionItemClickListener(this,item));
		return arg1;
	}
}
