package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class FadeOutRunnable2 implements Runnable {

	final ApproveCommentRunnable parent;

	FadeOutRunnable2(ApproveCommentRunnable approvecommentrunnable) {
		parent = approvecommentrunnable;
	}

	public final void run() {

		AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
		alphaanimation.setDuration(500L);
		alphaanimation.setAnimationListener(new FadeEndListener(this));
		// getChildAt takes an index among visible rows, so the position is offset by the first
		// visible one. For example, 12 minus 10 gives child 2.
		WeShopCommentListView.getListView(parent.parent.adapter.listView).getChildAt(
				parent.parent.position
						- WeShopCommentListView.getListView(parent.parent.adapter.listView)
								.getFirstVisiblePosition()).startAnimation(
				alphaanimation);

	}

}
