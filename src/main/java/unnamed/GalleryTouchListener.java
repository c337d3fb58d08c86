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
		// Down and move mark this gallery pressed, and up clears the flag. Other
		// actions leave it unchanged. Returning false lets the gallery still scroll.
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN || motionevent.getAction() == MotionEvent.ACTION_MOVE)
			ModulePageLayout.getPressedStates(owner.layout).set(owner.index,
					true);
		else if (motionevent.getAction() == MotionEvent.ACTION_UP)
			ModulePageLayout.getPressedStates(owner.layout).set(owner.index,
					false);
		return false;
	}
}
