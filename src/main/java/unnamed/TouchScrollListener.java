/*
 * Touch handler that drags a control vertically together with the view's menu and treats a touch
 * without a drag as going back. Press records the start y, moves shift both views by the finger's
 * travel within the screen, and a release without a drag goes back or finishes the activity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.view.ContentShowView;

/**
 * 注释：触摸滑动的监听
 * 
 */

public final class TouchScrollListener implements View.OnTouchListener
{
	private ContentShowView	view;

	public TouchScrollListener(ContentShowView contentShowView){this.view = contentShowView;}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN :
				view.webviewtool_y = (int) event.getRawY();
				view.canscroll = true;
				view.change = false;
				break;
			case MotionEvent.ACTION_UP :
				if (!view.change)
				{
					// More than one history entry means there is a page to go back to; with one or
					// none, the activity closes.
					if (view.historyback.size() > 1)
					{
						view.back();
					}
					else
					{
						view.context.finish();
					}
				}
				view.canscroll = false;
				break;
			case MotionEvent.ACTION_MOVE :
				int dy = (int) event.getRawY() - view.webviewtool_y;
				int left = v.getLeft();
				int menuLeft = view.menu.getLeft();
				int top = dy + v.getTop();
				int right = v.getRight();
				int menuRight = view.menu.getRight();
				int bottom1 = v.getBottom() + dy;
				// top minus getTop() equals dy, so only moves over 5 pixels drag; smaller jitter
				// stays a tap.
				if (view.canscroll
						&& (Math.abs(top - v.getTop()) > 5 || Math
								.abs(bottom1 - v.getBottom()) > 5))
				{
					// Clamping keeps the control on screen; for example, top -20 with height 100
					// is placed at 0 to 100.
					if (top < 0)
					{
						top = 0;
						bottom1 = 0 + v.getHeight();
					}
					if (bottom1 > view.screenHeight)
					{
						bottom1 = view.screenHeight;
						top = bottom1 - v.getHeight();
					}
					v.layout(left, top, right, bottom1);
					view.menu.layout(menuLeft, top, menuRight, bottom1);
					// The reference y follows each drag step, so dy is measured from the last move
					// rather than from the press.
					view.webviewtool_y = (int) event.getRawY();
					view.change = true;
				}
				break;
		}
		// Returning false leaves the event unconsumed, so the touched view still receives it.
		return false;
	}
}
