package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
	private ArrayList items = null;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the click listeners can start activities and toggle the menu bar.
	 */
	Activity activity;
	String title;
	final BaseMenuBar menuBar;

	public MenuAdapter(BaseMenuBar mb, Activity activity, ArrayList items, String title) {
		this.items = items;
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.title = title;
		this.menuBar = mb;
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
		// Row ids are just positions.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem actionItem = (ActionItem) this.items.get(position);
		if (actionItem == null) {
			return convertView;
		} else {
			MenuItemHolder itemHolder;

			// A row is inflated only when there is no view to reuse or its tag is not a
			// MenuItemHolder; otherwise the stored holder's views are reused.
			if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof MenuItemHolder))) {
				itemHolder = new MenuItemHolder(this);
				convertView = this.inflater.inflate(R.layout.cell_toolbar, null);
				itemHolder.icon = ((ImageView) convertView.findViewById(R.id.Image));
				itemHolder.label = ((TextView) convertView.findViewById(R.id.Text));

				convertView.setTag(itemHolder);
			} else {
				itemHolder = (MenuItemHolder) convertView.getTag();
			}

			// Each fixed case sets its own click listener, because a recycled row may still carry
			// the listener from an earlier item.
			switch (actionItem.menuType) {
			case 100:
				itemHolder.icon.setBackgroundResource(R.drawable.toolbar_home);
				itemHolder.label.setText(this.menuBar.getResources().getString(R.string.toolbar_home));
				convertView.setOnClickListener(new MenuHomeClickListener(this));
				break;

			case 101:
				itemHolder.icon.setBackgroundResource(R.drawable.toolbar_webpage);
				itemHolder.label.setText(this.menuBar.getResources().getString(R.string.toolbar_webpage));
				convertView.setOnClickListener(new MenuWebpageClickListener(this));
				break;

			case 102:
				itemHolder.icon.setBackgroundResource(R.drawable.toolbar_callback);
				itemHolder.label.setText(this.menuBar.getResources().getString(R.string.toolbar_callback));
				convertView.setOnClickListener(new MenuCallbackClickListener(this));
				break;

			case 105:
				itemHolder.icon.setBackgroundResource(R.drawable.toolbar_extra);
				itemHolder.label.setText(this.menuBar.getResources().getString(R.string.toolbar_extra));
				convertView.setOnClickListener(new MenuExtraClickListener(this));
				break;

			default:
				int iconResId = 0;
				try {
					Context context = this.activity;
					int type = actionItem.zid;
					int actionId = actionItem.actionId;
					String title = actionItem.title;
					// The first match wins, so order matters: an actionId 500 item whose title
					// contains both the layout_order and favorite strings gets the order icon.
					// Title tests compare against localized string resources by substring.
					if (actionId == 401) {
						iconResId = R.drawable.toolbar_boardcast;
					} else if ((type == 5) && (actionId == 1)
							&& (title.indexOf(context.getString(R.string.mymsg)) != -1)) {
						iconResId = R.drawable.toolbar_message;
					} else if ((actionId == 500)
							&& (title.indexOf(context.getString(R.string.layout_order)) != -1)) {
						iconResId = R.drawable.toolbar_order;
					} else if ((actionId == 500)
							&& (title.indexOf(context.getString(R.string.mypackage)) != -1)) {
						iconResId = R.drawable.toolbar_package;
					} else if (actionId == 800) {
						iconResId = R.drawable.toolbar_more;
					} else if ((actionId == 500)
							&& (title.indexOf(context.getString(R.string.published)) != -1)) {
						iconResId = R.drawable.toolbar_published;
					} else if ((actionId == 500)
							&& (title.indexOf(context.getString(R.string.favorite)) != -1)) {
						iconResId = R.drawable.toolbar_favorite;
					} else if ((actionId == 500)
							&& (title.indexOf(context.getString(R.string.archive)) != -1)) {
						iconResId = R.drawable.toolbar_archive;
					} else if ((title.indexOf(context.getString(R.string.bell)) != -1)
							|| (title.indexOf(context.getString(R.string.translation_bell)) != -1)) {
						iconResId = R.drawable.toolbar_bell;
					} else if (title.indexOf(context.getString(R.string.user)) != -1) {
						iconResId = R.drawable.toolbar_user;
					} else if (title.indexOf(context.getString(R.string.ticket)) != -1) {
						iconResId = R.drawable.toolbar_ticket;
					} else if (title.indexOf(context.getString(R.string.smstoticket)) != -1) {
						iconResId = R.drawable.toolbar_smstoticket;
					} else if (actionId == 500) {
						iconResId = R.drawable.toolbar_custom;
					}

				} catch (Exception e) {
				}

				// The remote icon is used only when no local drawable matched and iconUrl is not
				// empty.
				if (iconResId != 0) {
					itemHolder.icon.setBackgroundResource(iconResId);
				} else if (!actionItem.iconUrl.equals("")) {
					// The replacement is written back to the item; calling it again has no effect,
					// because "64x64" holds no "32x32".
					actionItem.iconUrl = actionItem.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, actionItem.iconUrl, itemHolder.icon, null, 128, 128, null, 0);
				}

				// An empty title clears the label that the recycled row last showed.
				if (!actionItem.title.equals("")) {
					itemHolder.label.setText(actionItem.title);
				} else {
					itemHolder.label.setText("");
				}

				// A new listener is bound on every getView, so a recycled row always acts on its
				// current item.
				convertView.setOnClickListener(new MenuActionClickListener(this, actionItem));
			}

			return convertView;
		}
	}
}
