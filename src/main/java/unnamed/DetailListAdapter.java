/*
 * Feeds a list view with the forward or comment rows of a detail page from a list of DetailItem
 * objects. Items with an empty label are drawn as user rows showing avatar, nickname and styled
 * text. Those rows reuse recycled views through a ListViewHolder kept in the view tag. An item
 * with a label that is a FooterItem becomes a text row; tapping it starts loading more through
 * RetryClickListener. Styled text is handed back to WeiboDetailPageView.showSegments.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class DetailListAdapter extends BaseAdapter {
	BaseActivity activity;
	/**
	 * This is the caller's list itself, not a copy. DetailPageUpdater and the tab runnables append
	 * a FooterItem to it after building the adapter, which adds the footer to the page data too.
	 */
	ArrayList items;
	final WeiboDetailPageView pageView;

	private LayoutInflater inflater;

	public DetailListAdapter(WeiboDetailPageView pageView, BaseActivity activity,
			ArrayList items) {
		super();
		this.pageView = pageView;
		this.activity = activity;
		// Fetched once here, so every getView call inflates rows with the same inflater.
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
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
		// Every row reports id 0.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final DetailItem item = (DetailItem) items.get(position);
		ListViewHolder holder;
		if (item != null) {
			if (item.label.equals("")) {
				// Footer rows are inflated without a tag, so a recycled footer never passes this
				// check and a fresh user row is inflated instead.
				if (convertView != null && convertView.getTag() != null
						&& convertView.getTag() instanceof ListViewHolder) {
					holder = (ListViewHolder) convertView.getTag();
				} else {
					holder = new ListViewHolder(this);
					convertView = inflater.inflate(
							R.layout.weiboandcommentlist_row, null);
					holder.avatar = (ImageView) convertView.findViewById(R.id.headimg);
					holder.nick = (TextView) convertView.findViewById(R.id.nick);
					holder.desc = (TextView) convertView.findViewById(R.id.desc);
					// User rows share the footer's layout, so its load view is hidden here.
					convertView.findViewById(R.id.load_view).setVisibility(View.GONE);
					convertView.setTag(holder);
				}

				// 加载头像
				if (!item.user.smallAvatarUrl.equals("")) {
					holder.avatar.setVisibility(View.VISIBLE);
					// The avatar is requested as a 32dp square converted to pixels for this
					// screen.
					final int profileDefaultIconSize = DensityUtil.dpToPx(
							activity, 32.0F);
					activity.imageLoader.loadImage(activity, ImageUrlBuilder
							.buildImageUrl(activity, item.user.smallAvatarUrl, profileDefaultIconSize,
									profileDefaultIconSize), holder.avatar, activity.defaultImage,
							profileDefaultIconSize, profileDefaultIconSize,
							null, 0);
					holder.avatar.setOnClickListener(new ItemImageClickListener(this, item));
				} else {
					holder.avatar.setVisibility(View.GONE);
				}

				// 加载昵称
				if (!item.user.name.equals("")) {
					holder.nick.setVisibility(View.VISIBLE);
					holder.nick.setText(item.user.name);
					holder.nick.setOnClickListener(new ItemNameClickListener(this, item));
				} else {
					holder.nick.setVisibility(View.GONE);
				}

				// 加载内容
				if (item.segments != null && item.segments.size() != 0) {
					holder.desc.setVisibility(View.VISIBLE);
					WeiboDetailPageView.showSegments(pageView, item.segments, holder.desc);
				} else {
					holder.desc.setVisibility(View.GONE);
				}
			} else {
				if (item instanceof FooterItem) {
					// Footer rows are always inflated anew and left untagged. An item with a label
					// that is not a FooterItem gets no view of its own, and the incoming
					// convertView is returned.
					convertView = inflater.inflate(
							R.layout.weiboandcommentlist_row, null);
					final TextView footerView = (TextView) convertView
							.findViewById(R.id.load_view);
					footerView.setTextColor(pageView.getResources().getColor(R.color.tab_weibo_hint_color));
					footerView.setVisibility(View.VISIBLE);
					convertView.findViewById(R.id.headimg).setVisibility(View.GONE);
					convertView.findViewById(R.id.nick).setVisibility(View.GONE);
					convertView.findViewById(R.id.desc).setVisibility(View.GONE);
					footerView.setText(item.label);
					convertView.setOnClickListener(new RetryClickListener(this));
				}
			}
		}
		return convertView;
	}

}
