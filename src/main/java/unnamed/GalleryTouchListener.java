package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
	private GalleryLayout owner;

	GalleryTouchListener(GalleryLayout owner, ModulePageLayout layout) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		// Down (0) and move (2) mark this gallery pressed, and up (1) clears the flag. Other
		// actions leave it unchanged. Returning false lets the gallery still scroll.
		if (motionevent.getAction() == 0 || motionevent.getAction() == 2)
			ModulePageLayout.getPressedStates(owner.layout).set(owner.index,
					true);
		else if (motionevent.getAction() == 1)
			ModulePageLayout.getPressedStates(owner.layout).set(owner.index,
					false);
		return false;
	}
}
