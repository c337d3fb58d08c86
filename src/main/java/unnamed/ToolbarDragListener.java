/*
 * Touch listener that drags a handle vertically together with the home button and, on a tap,
 * brings the toolbar back. Its last raw Y and its dragging and moved flags live on
 * HtmlModeActivity, the same state HtmlModeTouchListener uses. Every path returns false, so the
 * view also handles each event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.HtmlModeActivity;

final class ToolbarDragListener implements View.OnTouchListener {
	private HtmlModeInitTask owner;

	ToolbarDragListener(HtmlModeInitTask touchListener) {
		this.owner = touchListener;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			// A press starts the gesture as a tap: with moved cleared, the release shows the
			// toolbar unless a move crosses the threshold first.
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity.setLastTouchY(owner.host.activity, (int) event.getRawY());
				HtmlModeActivity.setMoved(owner.host.activity, false);
				HtmlModeActivity.setDragging(owner.host.activity, true);
				break;
			case MotionEvent.ACTION_UP:
				// Nothing changes but the drag state if movement was recorded or the toolbar is
				// already visible.
				if (HtmlModeActivity.hasMoved(owner.host.activity) || HtmlModeActivity.getToolbarLayout(owner.host.activity).getVisibility() == View.VISIBLE) {
					HtmlModeActivity.setDragging(owner.host.activity, false);
				} else {
					// Shows the toolbar and hides the home and close buttons.
					HtmlModeActivity.getToolbarLayout(owner.host.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getHomeButton(owner.host.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getCloseButton(owner.host.activity).setVisibility(View.GONE);
					HtmlModeActivity.setDragging(owner.host.activity, false);
				}
				return false;
			// Shifts the view by the Y delta since the last recorded point.
			case MotionEvent.ACTION_MOVE:
				int distanceY = (((int) event.getRawY()) - HtmlModeActivity.getLastTouchY(owner.host.activity));
				int left = v.getLeft();
				int right = v.getRight();
				int newTop = v.getTop() + distanceY;
				int newBottom = v.getBottom() + distanceY;
				int buttonLeft = HtmlModeActivity.getHomeButton(owner.host.activity).getLeft();
				int buttonRight = HtmlModeActivity.getHomeButton(owner.host.activity).getRight();
				if (HtmlModeActivity.isDragging(owner.host.activity)) {
					// Moves of 5 pixels or less are skipped without updating lastTouchY, so slow
					// drags add up. From 400, raw Y 404 does nothing and raw Y 410 moves the view
					// by 10.
					if (Math.abs(newTop - v.getTop()) > 5 || Math.abs(newBottom - v.getBottom()) > 5) {
						// Both clamps keep the view's height, holding it between 0 and the
						// activity's screen height.
						if (newTop < 0) {
							newTop = 0;
							newBottom = 0 + v.getHeight();
						}
						if (newBottom > HtmlModeActivity.getScreenHeight(owner.host.activity)) {
							newBottom = HtmlModeActivity.getScreenHeight(owner.host.activity);
							newTop = newBottom - v.getHeight();
						}
						v.layout(left, newTop, right, newBottom);
						// The home button keeps its horizontal edges and takes the view's new top
						// and bottom.
						HtmlModeActivity.getHomeButton(owner.host.activity).layout(buttonLeft, newTop, buttonRight,
								newBottom);
						HtmlModeActivity.setLastTouchY(owner.host.activity, (int) event.getRawY());
						// With moved set, the coming release only ends the drag instead of showing
						// the toolbar.
						HtmlModeActivity.setMoved(owner.host.activity, true);
						break;
					}
					return false;
				}
				return false;
		}
		return false;
	}
}
