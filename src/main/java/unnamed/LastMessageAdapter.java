/*
 * Binds the rows of the latest-message list. Each MessageItem with a nonzero id fills a recycled
 * or new row with its title, unread badge, detail, reformatted time and avatar, and gets a
 * MessageItemClickListener. The view and the item list are the ones LastMessageUpdateTask passes
 * in, so items it appends show after notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class LastMessageAdapter extends BaseListAdapter {
	private LayoutInflater inflater;
	private WeShopMessageLastListView view;

	public LastMessageAdapter(WeShopMessageLastListView view, BaseActivity activity,
			AdapterBinder binder, List items) {
		super(activity, binder, items);

		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	BaseActivity activity;

	private List items;

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {

		LastMessageViewHolder itemHolder;

		MessageItem m = (MessageItem) items.get(position);

		// An item with id 0 is not bound, and convertView is returned as it came in.
		if (m.id != 0) {
		
			// Rows inflated here always carry a holder tag, so an untagged convertView is not
			// reused and a fresh row is inflated.
			if (convertView == null || convertView.getTag() == null) {
				convertView = inflater.inflate(R.layout.list_item_message_list,
						null);
				itemHolder = new LastMessageViewHolder(view);
				itemHolder.avatar = (ImageView) convertView
						.findViewById(R.id.imageview);
		
				itemHolder.titleView = (TextView) convertView
						.findViewById(R.id.item_title);
				itemHolder.unreadBadge = (TextView) convertView.findViewById(R.id.item_badge);
				itemHolder.detailView = (TextView) convertView
						.findViewById(R.id.item_detail);
				itemHolder.timeView = (TextView) convertView
						.findViewById(R.id.item_time);

				convertView.setTag(itemHolder);

			} else {
				itemHolder = (LastMessageViewHolder) convertView.getTag();
			}

			itemHolder.titleView.setText(m.title);
			// A zero count uses INVISIBLE rather than GONE, so the badge keeps its space and the
			// row layout does not shift.
			if (m.unreadCount == 0) {
				itemHolder.unreadBadge.setVisibility(View.INVISIBLE);
			} else {
				itemHolder.unreadBadge.setVisibility(View.VISIBLE);
				// Counts above 99 are capped in the text: 150 shows as 99+, while 42 shows as 42.
				if (m.unreadCount > 99) {
					itemHolder.unreadBadge.setText("99+");
				} else {
					itemHolder.unreadBadge.setText(m.unreadCount + "");
				}
			}

			itemHolder.detailView
					.setText(m.detail);

			// Cleared first, so a recycled row keeps no earlier item's time.
			itemHolder.timeView.setText("");
			try {
				// The time is reparsed from the input format into the output format. An unparsable
				// value only logs a stack trace and leaves the time empty.
				if (m.timeString != null && !m.timeString.equals("")) {
					itemHolder.timeView.setText(view.getOutputFormat().format(
							this.view.getInputFormat().parse(m.timeString)));
				}
			} catch (ParseException e) {

				e.printStackTrace();
			}

			activity.imageLoader.loadImage(activity,
					ImageUrlBuilder.buildImageUrl(activity,
							m.imageUrl, 0, 0),
					itemHolder.avatar, null, 0, 0, null, 0);
			// A new listener is set on every bind, so a recycled row opens its current item.
			convertView.setOnClickListener(new MessageItemClickListener(this, m));
		}
		return convertView;
	}
}
