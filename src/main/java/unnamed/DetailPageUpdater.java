/*
 * A Runnable that fills a detail page's header and list from one DetailData. It first binds the
 * main item's avatar, name, text, picture or reposted item, time and tab labels. It then builds a
 * DetailListAdapter for the current tab, 1 for forwards or 2 for comments. Finally it wires the
 * favorite, reply and share buttons. The click listeners and tab runnables it creates keep a
 * reference back to this updater and read its fields.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeiboDetailPageView;

public final class DetailPageUpdater implements Runnable {
	/**
	 * These fields are package-visible so that Tab1LoadRunnable, NestedImageClickListener and the
	 * other listeners can reach the page, the data and the activity through this updater.
	 */
	final WeiboDetailPageView view;
	final DetailData detail;
	final BaseActivity activity;

	public DetailPageUpdater(WeiboDetailPageView view, DetailData detail, BaseActivity activity) {
		super();
		this.view = view;
		this.detail = detail;
		this.activity = activity;
	}

	@Override
    public final void run() {
		// A null detail leaves the page untouched.
		if (detail != null) {

			if (detail.item != null) {
				final DetailItem mainItem = detail.item;
				// 更新用户名和头像
				if (mainItem.user != null) {
					if (!mainItem.user.avatarUrl.equals("")) {
						// The header avatar is a 48dp square, larger than the 32dp used in list
						// rows.
						final int profileDefaultIconSize = DensityUtil.dpToPx(
								activity, 48.0F);
						WeiboDetailPageView.getActivity(view).imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(
								activity, mainItem.user.avatarUrl, profileDefaultIconSize,
								profileDefaultIconSize), WeiboDetailPageView.getAvatarView(view),
								WeiboDetailPageView.getActivity(view).defaultImage, profileDefaultIconSize,
								profileDefaultIconSize, null, 0);
						WeiboDetailPageView.getAvatarView(view).setOnClickListener(
								new DetailAvatarClickListener(this, mainItem));
					}

					if (!mainItem.user.name.equals("")) {
						WeiboDetailPageView.getNameView(view).setText(mainItem.user.name);
						WeiboDetailPageView.getNameView(view).setOnClickListener(
								new DetailNameClickListener(this, mainItem));
					}

					if (mainItem.segments != null && mainItem.segments.size() != 0) {
						WeiboDetailPageView.showSegments(view, mainItem.segments, WeiboDetailPageView.getContentView(view));
					}
				}

				// Picture and repost are exclusive. A non-empty image URL wins and hides the
				// repost block even if a repost exists. Otherwise a repost shows the repost block,
				// and with neither, both are hidden.
				if (mainItem.image != null && !mainItem.image.url.equals("")) {
					WeiboDetailPageView.getImageView(view).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getRepostLayout(view).setVisibility(View.GONE);
					final int detailImageSize = DensityUtil.dpToPx(activity,
							150.0F);
					WeiboDetailPageView.getActivity(view).imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity,
							mainItem.image.url, detailImageSize, detailImageSize),
							WeiboDetailPageView.getImageView(view), WeiboDetailPageView.getActivity(view).defaultImage, detailImageSize,
							detailImageSize, null, 0);
					WeiboDetailPageView.getImageView(view).setOnClickListener(new DetailImageClickListener(this, mainItem));
				} else if (mainItem.repost == null) {
					WeiboDetailPageView.getRepostLayout(view).setVisibility(View.GONE);
					WeiboDetailPageView.getImageView(view).setVisibility(View.GONE);
				} else {
					// 显示二级微博
					WeiboDetailPageView.getRepostLayout(view).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getImageView(view).setVisibility(View.GONE);
					if (mainItem.repost != null) {
						final DetailItem subItem = mainItem.repost;

						if (!subItem.user.name.equals("")) {
							WeiboDetailPageView.getRepostNameView(view).setVisibility(View.VISIBLE);
							WeiboDetailPageView.getRepostNameView(view).setText(subItem.user.name);
							WeiboDetailPageView.getRepostNameView(view).setOnClickListener(new NestedNameClickListener(this, subItem));
						} else {
							WeiboDetailPageView.getRepostNameView(view).setVisibility(View.GONE);
						}

						if (subItem.segments != null && subItem.segments.size() != 0) {
							WeiboDetailPageView.getRepostContentView(view).setVisibility(View.VISIBLE);
							WeiboDetailPageView.showSegments(view, subItem.segments, WeiboDetailPageView.getRepostContentView(view));
						} else {
							WeiboDetailPageView.getRepostContentView(view).setVisibility(View.GONE);
						}

						if (subItem.image != null && !subItem.image.url.equals("")) {
							WeiboDetailPageView.getRepostImageView(view).setVisibility(View.VISIBLE);
							final int detailImageSize = DensityUtil
									.dpToPx(activity, 150.0F);
							WeiboDetailPageView.getActivity(view).imageLoader.loadImage(activity, ImageUrlBuilder
									.buildImageUrl(activity, subItem.image.url,
											detailImageSize, detailImageSize),
									WeiboDetailPageView.getRepostImageView(view), WeiboDetailPageView.getActivity(view).defaultImage,
									detailImageSize, detailImageSize, null, 0);
							WeiboDetailPageView.getRepostImageView(view).setOnClickListener(new NestedImageClickListener(this, subItem));
						} else {
							WeiboDetailPageView.getRepostImageView(view).setVisibility(View.GONE);
						}

						// Repost counts are the label string followed directly by the number, with
						// no colon. For example, 12 forwards shows as the forward label then 12.
						WeiboDetailPageView.getRepostForwardCountView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.weibo_detail_page_forward) + subItem.forwardCount);
						WeiboDetailPageView.getRepostCommentCountView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.weibo_detail_page_comment)  + subItem.commentCount);
					}
				}

				// 显示时间
				if (!mainItem.time.equals("")) {
					// An empty time keeps the previous text.
					WeiboDetailPageView.getTimeView(view).setText(mainItem.time);
				}

				// 设置评论和转发数按钮
				WeiboDetailPageView.getCommentTab(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.weibo_detail_page_comment)  + ":" + mainItem.commentCount);
				// The comment label above is the string, a colon and the count, so 5 comments
				// shows as the label then ":5". This tab switches to tab 2 through
				// Tab2ClickListener, and the forward tab switches to tab 1.
				WeiboDetailPageView.getCommentTab(view).setOnClickListener(new Tab2ClickListener(this));
				// The forward tab gets the title colour here. Tab1LoadRunnable and
				// Tab2LoadRunnable later swap the colours between the tabs.
				WeiboDetailPageView.getForwardTab(view).setTextColor(view.getResources().getColor(
						R.color.tab_title_color));
				WeiboDetailPageView.getForwardTab(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.weibo_detail_page_forward)  + ":" + mainItem.forwardCount);
				WeiboDetailPageView.getForwardTab(view).setOnClickListener(new Tab1ClickListener(this));
			}

			// 显示 listView
			switch (WeiboDetailPageView.getCurrentTab(view)) {
			// Case 1 shows forwards. The adapter is built only when the page has at least one
			// item; otherwise the list is left as it was.
			case 1:
				if (detail.forwardPage != null) {
					if (detail.forwardPage.items.size() > 0) {
						WeiboDetailPageView.setForwardAdapter(view, new DetailListAdapter(view, activity,
								detail.forwardPage.items));
						// When a further page exists, a FooterItem is appended to the shared item
						// list, so the last row becomes the retry row.
						if (detail.forwardPage.nextPage != null) {
							WeiboDetailPageView.getForwardAdapter(view).items.add(new FooterItem(
									WeiboDetailPageView.getActivity(view).getString(R.string.weibo_base_page_retry_default)));
						}
						WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getForwardAdapter(view));
						// Runs after setAdapter, so it acts on the rows just set.
						view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(view));
					}
				}
				break;
			// Case 2 does the same for comments and also records the next comment page on the
			// view.
			case 2:
				if (detail.commentPage != null) {
					if (detail.commentPage.items.size() > 0) {
						WeiboDetailPageView.setCommentAdapter(view, new DetailListAdapter(view, activity, detail.commentPage.items));
						if (detail.commentPage.nextPage != null) {
							WeiboDetailPageView.getCommentAdapter(view).items.add(new FooterItem(WeiboDetailPageView.getActivity(view).getString(R.string.weibo_base_page_retry_default)));
							WeiboDetailPageView.setCommentPage(view, detail.commentPage.nextPage);
						}
						WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getCommentAdapter(view));
						view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(view));
					}
				}
				break;
			}

			// The favorite and reply buttons get listeners only when their info exists; the share
			// button always gets one.
			if (detail.favoriteInfo != null) {
				WeiboDetailPageView.getFavoriteButton(view).setOnClickListener(new FavoriteClickListener(this));
			}

			if (detail.replyInfo != null) {
				WeiboDetailPageView.getReplyButton(view).setOnClickListener(new WeiboReplyClickListener(this));
			}

			// 设置分享按钮
			WeiboDetailPageView.getShareButton(view).setOnClickListener(new WeiboShareClickListener(this));
		}
    }
}
