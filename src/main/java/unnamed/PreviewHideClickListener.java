/*
 * Closes the product preview by sliding its panel up one screen height over 500 ms and setting it
 * GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

final class PreviewHideClickListener implements android.view.View.OnClickListener {

	PreviewHideClickListener(ImagePreviewClickListener imagePreviewClickListener) {
		parent = imagePreviewClickListener;
	}

	private ImagePreviewClickListener parent;

	@Override
	public void onClick(View v) {
		// The animation ends at minus the screen height, the reverse of the slide-in that
		// ImagePreviewClickListener starts.
		TranslateAnimation outAnimation = new TranslateAnimation(0, 0, 0, -1
				* parent.adapter.activity.screenHeight);
		outAnimation.setDuration(500);
		parent.adapter.view.getPreviewLayout().startAnimation(outAnimation);
		parent.adapter.view.getPreviewLayout().setVisibility(View.GONE);
	}

}
