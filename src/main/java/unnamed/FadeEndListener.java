/*
 * When the fade animation ends, removes the comment from the list view's comment list and notifies
 * the adapter, so the row disappears only after the animation has finished.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class FadeEndListener implements Animation.AnimationListener {

	private CommentFadeOutRunnable parent;

	FadeEndListener(CommentFadeOutRunnable parent) {
		this.parent = parent;
	}

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		// The comment is reached through three parent links back to the click listener that holds
		// it; remove drops the first equal element.
		WeShopCommentListView.getComments(parent.parent.parent.adapter.listView).remove(
				parent.parent.parent.comment);
		WeShopCommentListView.getCommentAdapter(parent.parent.parent.adapter.listView)
				.notifyDataSetChanged();
	}

	public final void onAnimationRepeat(Animation animation) {
	}

}
