package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3767383.view.BaseMenuBar;

public final class MenuExpandAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuExpandAnimationListener(BaseMenuBar mb) {
		this.menuBar = mb;
	}

	@Override
	public final void onAnimationEnd(android.view.animation.Animation animation) {
		// The expanded flag changes only at the end, so the menu still counts as collapsed during
		// the animation.
		BaseMenuBar.setExpanded(this.menuBar, true);
		BaseMenuBar.setAnimating(this.menuBar, false);
	}

	@Override
	public final void onAnimationRepeat(android.view.animation.Animation animation) {
	}

	@Override
	public final void onAnimationStart(android.view.animation.Animation animation) {
		BaseMenuBar.setAnimating(this.menuBar, true);
	}
}
