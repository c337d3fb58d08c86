/*
 * Drives a stepwise scroll of a MyScrollViewTo: each handled message scrolls to the stored
 * distance and posts itself again after 5 ms. The loop ends once the distance is 0 or the view is
 * no longer scrolling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3767383.component.MyScrollViewTo;

public final class ScrollHandler extends Handler {
	private MyScrollViewTo scrollView;

	public ScrollHandler(MyScrollViewTo scrollView) {
		this.scrollView = scrollView;
	}

	public final void handleMessage(Message paramMessage) {
		if ((MyScrollViewTo.getDistance(this.scrollView) == 0)
				|| (!MyScrollViewTo.isScrolling(this.scrollView)))
			return;
		MyScrollViewTo.setDistance(this.scrollView,
				MyScrollViewTo.getSpeed(this.scrollView));
		// When speed and distance have opposite signs, the speed is set to 0.
		if (((MyScrollViewTo.getSpeed(this.scrollView) < 0) && (MyScrollViewTo
				.getDistance(this.scrollView) > 0))
				|| ((MyScrollViewTo.getSpeed(this.scrollView) > 0) && (MyScrollViewTo
						.getDistance(this.scrollView) < 0)))
			MyScrollViewTo.setSpeed(this.scrollView, 0);
		MyScrollViewTo.getScrollView(this.scrollView).scrollTo(
				0,
				MyScrollViewTo.getDistance(this.scrollView));
		sendEmptyMessageDelayed(0, 5L);
	}
}
