/*
 * Touch listener that hides a visible toolbar when the page settings ask for it on touch. It then
 * shows the home and close buttons instead, the reverse of what a tap does in ToolbarDragListener.
 * It also gives the touched view focus on press or release. It always returns false, so the view
 * still handles every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.HtmlModeActivity;

final class ShowControlsTouchListener implements View.OnTouchListener {
	private HtmlModeInitTask owner;

	ShowControlsTouchListener(HtmlModeInitTask touchListener) {
		this.owner = touchListener;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (this.owner.host.activity.webModeInfo.hideToolbarOnTouch && HtmlModeActivity.getToolbarLayout(owner.host.activity).getVisibility() == View.VISIBLE) {
			HtmlModeActivity.getToolbarLayout(owner.host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getHomeButton(owner.host.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getCloseButton(owner.host.activity).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!v.hasFocus()) {
					v.requestFocus();
					break;
				}
				break;
		}
		return false;
	}
}
