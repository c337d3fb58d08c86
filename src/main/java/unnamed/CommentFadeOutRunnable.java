/*
 * Fades a deleted comment's row from full to no opacity over 500 ms on the UI thread.
 * FadeEndListener then finishes the removal. The row is found from the position stored in the
 * confirm listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class CommentFadeOutRunnable implements Runnable {

	final CommentDeleteRunnable parent;

	CommentFadeOutRunnable(CommentDeleteRunnable deleteRunnable) {
		parent = deleteRunnable;
	}

	public final void run() {

		AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
		alphaanimation.setDuration(500L);
		// The removal happens in the listener's end callback, so the listener is set before the
		// animation starts.
		alphaanimation.setAnimationListener(new FadeEndListener(this));
		// getChildAt takes an index among visible rows, so the position (after the list's header
		// row) is offset by the first visible one. For example, 12 plus 1 minus 10 gives child 3.
		View row = WeShopCommentListView.getListView(parent.parent.adapter.listView).getChildAt(
				parent.parent.position
						+ WeShopCommentListView.getListView(parent.parent.adapter.listView).getHeaderViewsCount()
						- WeShopCommentListView.getListView(parent.parent.adapter.listView)
								.getFirstVisiblePosition());
		// A row scrolled off screen has no view to fade: the comment leaves the list at once.
		if (row != null)
			row.startAnimation(alphaanimation);
		else
			new FadeEndListener(this).onAnimationEnd(alphaanimation);

	}

}
