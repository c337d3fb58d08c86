/*
 * Binds the comments of a detail page to list rows, reusing row views through
 * ShopCommentViewHolder. Each row gets its own CommentDeleteListener, CommentReplyListener and
 * CommentUserClickListener, which reach back through detailView and the comments list. The list is
 * the one passed in, and CommentRemoveAnimListener removes deleted comments from it before
 * refreshing the list view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.LayoutImageView;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ShopCommentAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final WeShopDetailPageView detailView;
    /**
     * Shared with the listeners; removal from it happens outside this adapter.
     */
    ArrayList comments;

    /**
     * 40 dp in pixels, used both for the avatar request and its displayed size; at density 2 this
     * is 80.
     */
    private int imageSize;

    public ShopCommentAdapter(WeShopDetailPageView shopDetailPageView, ArrayList comments) {
        this.detailView = shopDetailPageView;
        this.inflater = LayoutInflater.from(this.detailView.getActivity(shopDetailPageView));
        this.comments = comments;
        this.imageSize = DensityUtil.dpToPx(this.detailView.getActivity(shopDetailPageView), 40.0f);
    }

    @Override
    public final int getCount() {
        return this.comments.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.comments.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift when a comment is removed.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Comment comment = (Comment) this.comments.get(position);
        // A null entry binds nothing and returns convertView as given.
        if (comment != null) {
            ShopCommentViewHolder holder;
            // A new row is inflated and its views looked up once; a recycled row brings its holder
            // back from the tag.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.comment_item, null);
                holder = new ShopCommentViewHolder( this );
                holder.avatarView = (ImageView) convertView.findViewById( R.id.avatar_image );
                holder.nameText = (TextView) convertView.findViewById( R.id.name_text );
                holder.levelIcon = (ImageView) convertView.findViewById( R.id.level_image );
                holder.timeText = (TextView) convertView.findViewById( R.id.time_text );
                holder.tagText = (TextView) convertView.findViewById( R.id.tag_text );
                holder.replyIcon = (ImageView) convertView.findViewById( R.id.reply_icon );
                holder.replyText = (TextView) convertView.findViewById( R.id.reply_panel );
                holder.imageGrid = (LayoutImageView) convertView.findViewById( R.id.image_grid );
                convertView.setTag(holder);
            } else {
                holder = (ShopCommentViewHolder) convertView.getTag();
            }
            // Every view is set in both branches because a recycled row may still show the
            // previous comment's state.
            if (comment.pictures == null || comment.pictures.size() <= 0) {
                holder.imageGrid.setVisibility(View.GONE);
            } else {
                holder.imageGrid.setVisibility(View.VISIBLE);
                holder.imageGrid.setImageResource(this.detailView.getActivity(this.detailView), comment.pictures);
            }
            // An empty avatar URL hides the avatar; otherwise the image is requested at imageSize
            // by imageSize.
            if (!comment.avatarUrl.equals("")) {
                holder.avatarView.setVisibility(View.VISIBLE);
                this.detailView.getActivity(this.detailView).imageLoader.loadImage(this.detailView.getActivity(this.detailView), ImageUrlBuilder.buildImageUrl(this.detailView.getActivity(this.detailView), comment.avatarUrl, this.imageSize, this.imageSize), holder.avatarView, this.detailView.getActivity(this.detailView).defaultImage, this.imageSize, this.imageSize, null, 0);
            } else {
                holder.avatarView.setVisibility(View.GONE);
            }
            if (!comment.name.equals("")) {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(comment.name);
            } else {
                holder.nameText.setVisibility(View.GONE);
            }
            // Level 0 hides the icon, level 1 uses icon_google, and any other value uses
            // icon_apple.
            if (comment.level != 0) {
                holder.levelIcon.setVisibility(View.VISIBLE);
                if (comment.level == 1) {
                    holder.levelIcon.setImageResource(R.drawable.icon_google);
                } else {
                    holder.levelIcon.setImageResource(R.drawable.icon_apple);
                }
            } else {
                holder.levelIcon.setVisibility(View.GONE);
            }
            if (!comment.time.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(comment.time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
            if (!comment.tag.equals("")) {
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText(comment.tag);
            } else {
                holder.tagText.setVisibility(View.GONE);
            }
            // replyText is shown only for deletable comments; it carries the delete listener set
            // below.
            if (comment.deletable) {
                holder.replyText.setVisibility(View.VISIBLE);
            } else {
                holder.replyText.setVisibility(View.GONE);
            }
            // The listeners are created anew on every bind, so a recycled row acts on its current
            // comment and position.
            holder.replyText.setOnClickListener(new CommentDeleteListener(this, comment, position));
            // The reply icon opens a reply to this comment.
            holder.replyIcon.setOnClickListener(new CommentReplyListener(this, comment, position));
            // Tapping the avatar opens the commenter's page when the user id is positive.
            holder.avatarView.setOnClickListener(new CommentUserClickListener(this, comment));
        }
        return convertView;
    }
}
