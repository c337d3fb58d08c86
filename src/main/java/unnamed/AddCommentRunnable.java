/*
 * Updates the shop detail view after a comment has been sent. It empties the comment input, hides
 * the soft keyboard, resets the input's background, drops focus, puts the new comment at the head
 * of the detail's comment list and switches the view to tab 0. All state is read and written
 * through static accessors on WeShopDetailPageView, reached through the owner's parent view.
 * Because it changes views, it must run where UI calls are allowed, such as a Runnable posted to a
 * handler.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;

import java.util.ArrayList;

final class AddCommentRunnable implements Runnable {
	/**
	 * The sending task; its parent's view is the detail page that every step below reads and
	 * changes.
	 */
	private CommentSendRunnable owner;
	private CommentHolder comment;

	AddCommentRunnable(CommentSendRunnable owner, CommentHolder comment) {
		this.owner = owner;
		this.comment = comment;
	}

	public final void run() {
		WeShopDetailPageView.getCommentInput(owner.parent.view).setText("");
		InputMethodManager imm = WeShopDetailPageView.getInputMethodManager(owner.parent.view);
		// hideSoftInputFromWindow needs the input's window token; flag 0 asks for no extra hide
		// options.
		imm.hideSoftInputFromWindow(WeShopDetailPageView
				.getCommentInput(owner.parent.view).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(owner.parent.view).setBackgroundResource(R.drawable.comment_input_idle);
		WeShopDetailPageView.getCommentInput(owner.parent.view).clearFocus();

		// The preview shows at most three comments, newest first
		if ((WeShopDetailPageView.getDetail(owner.parent.view).commentInfo.comments != null) && (WeShopDetailPageView.getDetail(owner.parent.view).commentInfo.comments.size() > 0)) {
			// With one or two items the comment is simply prepended, so [a,b] becomes [new,a,b].
			if ((WeShopDetailPageView.getDetail(owner.parent.view).commentInfo.comments.size() > 0) && (WeShopDetailPageView.getDetail(owner.parent.view).commentInfo.comments.size() <= 2)) {
				WeShopDetailPageView.getDetail(owner.parent.view).commentInfo.comments.add(0,
						this.comment.comment);
				WeShopDetailPageView.getCommentAdapter(owner.parent.view).notifyDataSetChanged();
			} else {
				// With three items, index 2 is dropped before the insert at 0, so [a,b,c] becomes
				// [new,a,b] and the count stays at three.
				WeShopDetailPageView.getDetail(owner.parent.view).commentInfo.comments
						.remove(2);
				WeShopDetailPageView.getDetail(owner.parent.view).commentInfo.comments.add(0,
						this.comment.comment);
				WeShopDetailPageView.getCommentAdapter(owner.parent.view).notifyDataSetChanged();
			}
		} else {
			// For a null or empty list, this branch builds the list and the adapter that the other
			// branches only notify.
			WeShopDetailPageView.getDetail(owner.parent.view).commentInfo.comments = new ArrayList<>();
			WeShopDetailPageView.getCommentListView(owner.parent.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetail(owner.parent.view).commentInfo.comments
					.add(this.comment.comment);
			WeShopDetailPageView.setCommentAdapter(owner.parent.view,
					new ShopCommentAdapter(owner.parent.view, WeShopDetailPageView
									.getDetail(owner.parent.view).commentInfo.comments));
			WeShopDetailPageView.getCommentListView(owner.parent.view).setAdapter(
					WeShopDetailPageView.getCommentAdapter(owner.parent.view));
		}

		// Reached on every branch, after the list and adapter are updated.
		owner.parent.view.setTab(0);
	}
}
