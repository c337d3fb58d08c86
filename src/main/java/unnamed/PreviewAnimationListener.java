/*
 * Turns the preview arrow during the slide-in, to 180 degrees at the start and 360 at the end.
 * View.setRotation exists only from API level 11, hence the version checks.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

final class PreviewAnimationListener implements Animation.AnimationListener {

	PreviewAnimationListener(ImagePreviewClickListener imagePreviewClickListener) {
		parent = imagePreviewClickListener;
	}

	private ImagePreviewClickListener parent;

	@Override
	public void onAnimationStart(Animation animation) {

		if (Build.VERSION.SDK_INT >= 11) {
			parent.adapter.view.getArrowView().setRotation(180);
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {


	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (Build.VERSION.SDK_INT >= 11) {
			parent.adapter.view.getArrowView().setRotation(360);
		}
	}

}
