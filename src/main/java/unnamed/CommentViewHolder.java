/*
 * Groups the child views of one comment row (avatar, name, badge, content, picture grid, time,
 * like and reply) into package-private fields for code in the same package to fill.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.component.LayoutImageView;
import cn.ralrotra.client3767383.view.WeShopCommentListView;

/**
 * 评论ListView的ViewHolder类
 * 
 */
public final class CommentViewHolder {
	/** 头像 */
	ImageView avatar;
	/** 称呼 */
	TextView nameText;
	/** 等级 */
	ImageView badgeImage;
	/** 评论内容 */
	TextView contentText;
	/** 图片列表 */
	LayoutImageView picGrid;
	/** 时间 */
	TextView timeText;
	/** 点赞 */
	TextView likeText;
	/** 点赞图 */
	ImageView thumbImage;
	/** 回复 */
	TextView replyText;
	/** 回复布局 */
	LinearLayout replyLayout;

	/**
	 * The list view argument is accepted but not stored; every field stays null until it is
	 * assigned.
	 */
	CommentViewHolder(WeShopCommentListView view) {
	}
}
