/*
 * Closes the popup on any touch: it cancels the pending hide, hides the layout at once, and
 * releases the fade latch so AdvPopupTask can finish.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.PhoneGap;

final class AdvTouchListener implements View.OnTouchListener {
	private AdvPopupShowTask popup;

	AdvTouchListener(AdvPopupShowTask popup) {
		this.popup = popup;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.popup.task.phoneGap.handler.removeCallbacks(PhoneGap.getHideTask(this.popup.task.phoneGap));
		this.popup.task.phoneGap.advLayout.setVisibility(View.GONE);
		PhoneGap.getFadeLatch().countDown();
		return true;
	}
}
