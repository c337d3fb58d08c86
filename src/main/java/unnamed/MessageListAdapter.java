/*
 * Renders the chat history list. Each ChatMessage with a nonzero messageId becomes a sent or
 * received bubble, chosen by its outgoing flag, with avatar, text, time and an optional product
 * picture. A messageId of 0 becomes the load-more row. MessageListUpdateTask builds or refreshes
 * this adapter and gives it the view's items. Taps on the load-more row go to
 * LoadMoreClickListener, and taps on the product picture go to ImagePreviewClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final WeShopMessageHistroyListView view;

	public MessageListAdapter(WeShopMessageHistroyListView view, BaseActivity activity,
			ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(activity);
		// The avatar size is 48 dp in pixels, computed once and passed both to the image URL and
		// to the load call.
		avatarSize = DensityUtil.dpToPx(activity, 48.0F);
	}

	BaseActivity activity;

	ArrayList items;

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

	private int typeSent = 0;
	private int typeReceived = 1;
	private int avatarSize;

	/**
	 * Android requires view types from 0 to getViewTypeCount() minus 1, so the values 0 and 1 here
	 * must match the count of 2. This keeps a sent row's view from being handed to a received
	 * message.
	 */
	@Override
	public int getItemViewType(int position) {
		ChatMessage message = (ChatMessage) items.get(position);
		if (message.outgoing) {
			return typeSent;
		}
		return typeReceived;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		ChatMessage message = (ChatMessage) items.get(position);

		if (message.messageId != 0) {
			MessageViewHolder holder;

			// Load-more rows carry no tag, so a recycled one fails this check and a message layout
			// is inflated instead.
			if (convertView == null || convertView.getTag() == null) {
				holder = new MessageViewHolder(view);
				if (message.outgoing) {
					convertView = View.inflate(activity, R.layout.timeline_message_sent,
							null);
				} else {
					convertView = View.inflate(activity, R.layout.timeline_message_received,
							null);
				}
				holder.timeView = (TextView) convertView
						.findViewById(R.id.messagetime);
				holder.avatar = (ImageView) convertView
						.findViewById(R.id.messageuserimage);
				convertView.findViewById(R.id.message_bubblearea);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.messagecontent);
				convertView.findViewById(R.id.messageimage);
				holder.pictureView = (ImageView) convertView
						.findViewById(R.id.messagepicture);
				convertView.setTag(holder);
			} else {
				holder = (MessageViewHolder) convertView.getTag();
			}


			activity.imageLoader.loadImage(
					activity,
					ImageUrlBuilder.buildImageUrl(activity, message.imageUrl,
							avatarSize, avatarSize), holder.avatar,
					activity.defaultImage,
					avatarSize, avatarSize, null, 0);

			holder.avatar.setOnClickListener(new AvatarClickListener(this, message));

			if (message.text != null && !message.text.equals("")) {
				holder.contentView.setVisibility(View.VISIBLE);
				// Text bubbles are limited to half the screen width, so a 1080 px wide screen
				// gives 540 px.
				holder.contentView.setMaxWidth(activity.screenWidth * 1 / 2);
				holder.contentView.setText(message.text);
			} else {
				holder.contentView.setVisibility(View.GONE);
			}
			// MessageListUpdateTask blanks the time of a message that is close to the one before
			// it, and such rows hide the time view entirely.
			if (message.time.equals("")) {
				holder.timeView.setVisibility(View.GONE);
			} else {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(message.time);
			}

			// The picture shows only for a message tied to a product; tapping it opens that
			// product's preview.
			if (message.productId != 0) {
				holder.pictureView.setVisibility(View.VISIBLE);

				holder.pictureView.setOnClickListener(new ImagePreviewClickListener(this, message));
			} else {
				holder.pictureView.setVisibility(View.GONE);
			}
		} else {
			// A message without id is the "load more" entry
			if (!view.isLoading()) {
				convertView = inflater.inflate(R.layout.msg_load_more, null);
				convertView.findViewById(R.id.contentloadmore).setVisibility(
						View.VISIBLE);
				convertView.findViewById(R.id.notificationfollow).setVisibility(
						View.GONE);
				convertView.findViewById(R.id.option_title).setVisibility(
						View.GONE);
				convertView.findViewById(R.id.option_value).setVisibility(
						View.GONE);
				convertView.findViewById(R.id.option_image).setVisibility(
						View.GONE);
				convertView.findViewById(R.id.notificationdescription)
						.setVisibility(View.GONE);
				convertView.findViewById(R.id.loadmoreprogress).setVisibility(
						View.GONE);

				convertView.setOnClickListener(new LoadMoreClickListener(this));
			} else {
				// While a page loads, the entry shows its progress and takes no tap.
				convertView = inflater.inflate(R.layout.msg_load_more, null);
			}
		}
		return convertView;
	}


}
