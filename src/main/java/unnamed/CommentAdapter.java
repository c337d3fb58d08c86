/*
 * Binds Comment items to row views for the comment list. Each row is inflated once and its child
 * views are cached in a CommentViewHolder stored as the view's tag. Every field is then refilled
 * on each call, since rows are reused. An empty string hides the matching view instead of showing
 * blank text. Each row gets new click listeners built from the adapter, the comment and its
 * position; they reach back to the list view through the listView field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.component.LayoutImageView;
import cn.ralrotra.client3767383.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter {
	
	/**
	 * The owning list view; the click listeners use it to reach the input box, the progress
	 * dialog, the comment list and the UI handler.
	 */
	final WeShopCommentListView listView;
	
	BaseActivity activity;
	private int avatarSize;
	private LayoutInflater inflater;
	/**
	 * The same list passed to the superclass; getCount and getItem read it directly, so changes
	 * show after notifyDataSetChanged.
	 */
	ArrayList comments;

	public CommentAdapter(WeShopCommentListView weshopcommentlistview,
			BaseActivity base, AdapterBinder adapterbinder, ArrayList list) {
		super(base, adapterbinder, list);
		
		listView  = weshopcommentlistview;
		activity = base;
		inflater = LayoutInflater.from(base);
		comments = list;
		// Avatar size from DensityUtil.dpToPx for 40.0F; it is used as both width and height for
		// the image URL and for the load.
		avatarSize = DensityUtil.dpToPx(base, 40.0F);
	}

	public final int getCount() {
		return comments.size();
	}

	public final Object getItem(int i) {
		return comments.get(i);
	}

	public final long getItemId(int i) {
		// Ids are positions, so they shift when items are inserted or removed.
		return i;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		Comment comment = (Comment) comments.get(position);
		View view = convertView;
		// A null comment, or one with a null avatarUrl, is not bound: convertView is returned as
		// given, which may be null.
		if (comment != null && comment.avatarUrl != null) {
			
			CommentViewHolder holder;
			// A recycled view without a tag is inflated again, because the holder is read back
			// from the tag.
			if (view == null || view.getTag() == null) {
				view = inflater.inflate(2130903183, null);
				holder = new CommentViewHolder(listView);
				holder.avatar = ((ImageView) view
						.findViewById(2131361890));
				holder.nameText = ((TextView) view
						.findViewById(2131361826));
				holder.badgeImage = ((ImageView) view
						.findViewById(2131361976));
				holder.timeText = ((TextView) view
						.findViewById(2131361891));
				holder.contentText = ((TextView) view
						.findViewById(2131361825));
				holder.thumbImage = ((ImageView) view
						.findViewById(2131361999));
				holder.replyText = ((TextView) view
						.findViewById(2131362394));
				holder.picGrid = ((LayoutImageView) view
						.findViewById(2131361830));
				holder.likeText = ((TextView) view.findViewById(2131362396));
				holder.replyLayout = ((LinearLayout) view
						.findViewById(2131362395));
				view.setTag(holder);
			} else {
				holder = (CommentViewHolder) view.getTag();
			}
			// Type 222 shows the reply area with "<label> <count>" and hides the thumb. Other
			// types do the reverse.
			if (WeShopCommentListView.getActionItem(listView).actionType == 222) {
				holder.replyLayout.setVisibility(View.VISIBLE);
				holder.thumbImage.setVisibility(View.GONE);
				holder.likeText.setText((activity.getResources()
						.getString(2131165653)) + " " + comment.likeCount);
			} else {
				holder.thumbImage.setVisibility(View.VISIBLE);
				holder.replyLayout.setVisibility(View.GONE);
			}
			// A null or empty picture list hides the grid.
			if (comment.pictures == null || comment.pictures.size() <= 0) {
				holder.picGrid.setVisibility(View.GONE);
			} else {
				holder.picGrid.setVisibility(View.VISIBLE);
				holder.picGrid.setImageResource(activity, comment.pictures);
			}
			// An empty avatarUrl hides the avatar; otherwise the image is requested at avatarSize
			// by avatarSize, with activity.defaultImage passed to the loader.
			if (!comment.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity, comment.avatarUrl,
						avatarSize, avatarSize), holder.avatar,
						activity.defaultImage, avatarSize, avatarSize, null, 0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}
			// name, time and content are checked with equals, so each must be non-null at this
			// point; an empty string hides its view.
			if (!comment.name.equals("")) {
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setText(comment.name);
			} else {
				holder.nameText.setVisibility(View.GONE);
			}
			// badgeType 0 hides the badge, 1 selects one image, and any other non-zero value
			// selects the other.
			if (comment.badgeType != 0) {
				holder.badgeImage.setVisibility(View.VISIBLE);
				if (comment.badgeType == 1) {
					holder.badgeImage.setImageResource(2130837738);
				} else {
					holder.badgeImage.setImageResource(2130837680);
				}
			} else {
				holder.badgeImage.setVisibility(View.GONE);
			}
			if (!comment.time.equals("")) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(comment.time);
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			if (!comment.content.equals("")) {
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setText(comment.content);
			} else {
				holder.contentText.setVisibility(View.GONE);
			}
			// Only deletable comments show replyText, whose click goes to
			// CommentDeleteConfirmListener with this position.
			if (comment.deletable) {
				holder.replyText.setVisibility(View.VISIBLE);
				holder.replyText
						.setOnClickListener(new CommentDeleteConfirmListener(this,
								comment, position));
			} else {
				holder.replyText.setVisibility(View.GONE);
			}

			// Listeners are replaced on every bind, so a reused row acts on the comment and
			// position it now shows.
			holder.thumbImage.setOnClickListener(new ReplyClickListener(
					this, comment, position));

			// The holder is passed along so that, after the request, the click path can update
			// this row's likeText.
			holder.replyLayout.setOnClickListener(new ReportClickListener(
					this, comment, holder));
			holder.avatar
					.setOnClickListener(new UserProfileClickListener(this,
							comment));
		}
		return view;
	}

}
