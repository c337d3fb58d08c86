/*
 * Shares drag state with ContentShowView through its fields. ACTION_DOWN stores the press y in
 * webviewtool_y and arms canscroll. ACTION_MOVE shifts the touched view and goback together and
 * sets change. ACTION_UP reads change to tell a tap from a drag, then disarms canscroll. Each
 * applied step moves the reference y, so offsets count from the last step, not from the press.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.view.ContentShowView;

/**
 * Drags the menu button vertically with the finger and treats a touch that never moved it as a tap
 * that brings the full toolbar back.
 */
public final class ContentMenuDragListener implements View.OnTouchListener{

	private ContentShowView contentView;
	/**
	 * Only its launchMode is read here. With launchMode 1, a tap changes nothing.
	 */
	private ActionItem pageState;

	public ContentMenuDragListener(ContentShowView contentView, ActionItem item) {
		this.contentView = contentView;
		this.pageState = item;
	}

	@Override
	public final boolean onTouch(final View v, MotionEvent event) {
		// Returning false leaves every event to the view's own handling as well.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw y is relative to the screen, so it does not shift as the view moves under the
			// finger.
			this.contentView.webviewtool_y = (int) event.getRawY();
			this.contentView.canscroll = true;
			this.contentView.change = false;
			break;
		case MotionEvent.ACTION_UP:
			// The change flag is only set by an actual move, so this branch runs for taps only,
			// and never when launchMode is 1.
			if (!this.contentView.change && pageState.launchMode != 1) {
				this.contentView.goback.setVisibility(View.GONE);
				this.contentView.menu.setVisibility(View.GONE);
				this.contentView.toolbar.setVisibility(View.VISIBLE);
			}
			// Once disarmed, later moves are ignored until a new press arms canscroll again.
			this.contentView.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int dy = (int) event.getRawY() - this.contentView.webviewtool_y;
			// goback keeps its own horizontal bounds, and only its vertical bounds follow the
			// dragged view.
			int gobackLeft = this.contentView.goback.getLeft();
			int gobackRight = this.contentView.goback.getRight();
			int left = v.getLeft();
			int top = v.getTop() + dy;
			int right = v.getRight();
			int bottom = v.getBottom() + dy;
			if (this.contentView.canscroll) {
				// top - v.getTop() equals dy, so this needs more than 5 px of travel. With the
				// press at y 300, 304 is ignored. At 307 the view moves 7 px and 307 becomes the
				// new reference.
				if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
					// keep the toolbar inside the screen
					if (top < 0) {
						top = 0;
						bottom = v.getHeight() + top;
					}
					// Clamps the bottom edge to screenHeight. For example, with height 100,
					// screenHeight 800 and bottom 850, bottom becomes 800 and top 700. A view
					// taller than the screen ends with a negative top.
					if (bottom > this.contentView.screenHeight) {
						bottom = this.contentView.screenHeight;
						top = bottom - v.getHeight();
					}
					v.layout(left, top, right, bottom);
					// Gives goback the same vertical bounds so it stays level with the dragged
					// view.
					this.contentView.goback.layout(gobackLeft, top, gobackRight, bottom);
					this.contentView.webviewtool_y = (int) event.getRawY();
					this.contentView.change = true;
				}
			}
			break;
		}
		return false;
	}
}
