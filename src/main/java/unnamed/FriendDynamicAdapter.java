/*
 * Renders friend activity rows from one inflated layout split into two view types, caching the
 * looked-up child views in a per-type holder on the row's tag. The type, chosen by whether the
 * entry has pictures, decides which holder is used and which part of the layout is hidden; that
 * choice is made once, when the holder is created. Both types then load the avatar at a fixed 40
 * dp square and fill the same four text fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.LayoutImageView;
import cn.ralrotra.client3767383.component.RoundImageView;
import cn.ralrotra.client3767383.view.WeShopFriendDynamicView;

/**
 * The rows of the friend dynamics: an entry with pictures shows them in a grid; one without is
 * a compact row that shows its like count instead.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
    private final WeShopFriendDynamicView view;
    private final BaseActivity activity;
    private final ArrayList<FriendDynamic> items;
    /**
     * Avatar edge in pixels, computed once from 40 dp and used both for the requested image
     * address and for the decode size.
     */
    private final int avatarSize;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList<FriendDynamic> items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
        avatarSize = DensityUtil.dpToPx(activity, 40);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // With two types the list recycles a row only into a position of the same type, so the
        // holder found on a recycled row always matches the cast below.
        return 2;
    }

    /** 0: with pictures, 1: compact. */
    @Override
    public int getItemViewType(int position) {
        // Only emptiness counts: a single picture is enough for the grid type.
        return items.get(position).pictures.isEmpty() ? 1 : 0;
    }

    public View getView(int position, View row, ViewGroup parent) {
        FriendDynamic item = items.get(position);
        if (row == null) {
            // Inflated without a parent, so the list supplies the row's layout parameters itself.
            row = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, null);
        }
        ImageView avatar;
        TextView[] texts;
        if (getItemViewType(position) == 0) {
            // The tag holds the holder made the first time this row was bound; a recycled row of
            // this type already has one, so the view lookups happen once per row.
            FriendDynamicHolder holder = (FriendDynamicHolder) row.getTag();
            if (holder == null) {
                holder = new FriendDynamicHolder(view);
                holder.avatar = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
                holder.nicknameText = (TextView) row.findViewById(R.id.dynamic_nickname);
                holder.contentText = (TextView) row.findViewById(R.id.dynamic_content);
                holder.timeText = (TextView) row.findViewById(R.id.dynamic_time);
                holder.locationText = (TextView) row.findViewById(R.id.dynamic_location);
                holder.imageRow = (LinearLayout) row.findViewById(R.id.dynamic_image_row);
                holder.imageGrid = (LayoutImageView) row.findViewById(R.id.dynamic_images);
                holder.commentRow = (LinearLayout) row.findViewById(R.id.dynamic_comment_row);
                holder.likeIcon = (ImageView) row.findViewById(R.id.dynamic_like);
                // Hidden only once, when the holder is created: a row keeps its type for life, so
                // this never needs resetting on reuse.
                row.findViewById(R.id.dynamic_count).setVisibility(View.GONE);
                row.setTag(holder);
            }
            // The grid is refilled on every bind, since a recycled row may have shown another
            // entry's pictures.
            holder.imageGrid.setImageResource(activity, item.pictures);
            avatar = holder.avatar;
            texts = new TextView[] {holder.nicknameText, holder.contentText, holder.timeText, holder.locationText};
        } else {
            FriendDynamicCompactHolder holder = (FriendDynamicCompactHolder) row.getTag();
            if (holder == null) {
                holder = new FriendDynamicCompactHolder(view);
                holder.avatar = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
                holder.nicknameText = (TextView) row.findViewById(R.id.dynamic_nickname);
                holder.contentText = (TextView) row.findViewById(R.id.dynamic_content);
                holder.timeText = (TextView) row.findViewById(R.id.dynamic_time);
                holder.locationText = (TextView) row.findViewById(R.id.dynamic_location);
                holder.imageRow = (LinearLayout) row.findViewById(R.id.dynamic_image_row);
                holder.commentRow = (LinearLayout) row.findViewById(R.id.dynamic_comment_row);
                holder.likeIcon = (ImageView) row.findViewById(R.id.dynamic_like);
                holder.countText = (TextView) row.findViewById(R.id.dynamic_count);
                // The compact type hides the picture strip instead and keeps the count text, which
                // shows the like count.
                holder.imageRow.setVisibility(View.GONE);
                row.setTag(holder);
            }
            // Set on every bind so that a recycled row does not keep another entry's count.
            holder.countText.setText(String.valueOf(item.likeCount));
            avatar = holder.avatar;
            texts = new TextView[] {holder.nicknameText, holder.contentText, holder.timeText, holder.locationText};
        }
        // Source 0 is not LOCAL, so the loader fetches over the network; activity.defaultImage
        // shows until then, and a recycled view shows only its newest request's picture.
        activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity, item.avatarUrl, avatarSize, avatarSize), avatar,
                activity.defaultImage, avatarSize, avatarSize, null, 0);
        // These values line up by index with the texts array built in either branch: nickname,
        // content, time, location.
        String[] values = {item.nickname, item.content, item.time, item.location};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setText(values[i]);
        }
        return row;
    }
}
