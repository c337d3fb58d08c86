/*
 * Gesture listener for a LayoutRelative that acts only while the layout is enabled and attached. A
 * down event marks the layout as swiping. A scroll is reported as handled only when it moves right
 * and stays nearly level between the first and current events.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client3767383.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
	private LayoutRelative relative;

	public SwipeGestureListener(LayoutRelative relative)
	{
		this.relative = relative;
	}

	@Override
	public final boolean onDown(MotionEvent event)
	{
		if ((this.relative.enabled) && (this.relative.attached))
			LayoutRelative.setSwiping(this.relative, true);

		// SimpleOnGestureListener's onDown returns false, so this method returns false too.
		return super.onDown(event);
	}

	@Override
	public final boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY)
	{
		boolean result = false;

		// Missing events, or a disabled or detached layout, leave the result false.
		if ((motionEvent1 != null) && (motionEvent2 != null) && (this.relative.enabled) && (this.relative.attached))
		{
			if ((!LayoutRelative.isSwiping(this.relative)) && (LayoutRelative.getListener(this.relative) != null))
				LayoutRelative.getListener(this.relative);

			// Consume only rightward, nearly horizontal scrolls
			result = (motionEvent1.getX() - motionEvent2.getX() < 0.0F)
					&& (Math.abs(motionEvent1.getY() - motionEvent2.getY()) < 6.0F);
		}

		// For example, moving from (100, 50) to (130, 53) gives 100 − 130 < 0 and |50 − 53| = 3 <
		// 6, so the scroll is consumed.
		return result;
	}
}
