/*
 * Tints an article row while it is pressed and puts back its styled background once the press
 * ends. A down event paints list_item_pressed and a move changes nothing. Any other action, such
 * as up or cancel, resets the row to list_item_default unless the style type is 0, reapplies the
 * layout style, and for styles 8 and 9 repaints the same even or odd stripe the adapter chose.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.component.ModulePageLayout;
import cn.ralrotra.client3767383.R;

final class ArticleTouchListener implements View.OnTouchListener {
	private ArticleListAdapter owner;
	private int position;

	ArticleTouchListener(ArticleListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(view.getResources().getColor(
					R.color.list_item_pressed));
		else if (motionevent.getAction() != MotionEvent.ACTION_MOVE) {
			if (owner.style.styleType != 0)
				view.setBackgroundColor(view.getResources().getColor(
						R.color.list_item_default));
			ModulePageLayout.applyStyle(owner.layout, view,
					owner.style.styleType);
			if (owner.style.styleType > 7) {
				if (owner.style.styleType == 8) {
					if (position % 2 == 0) {
						view.setBackgroundColor(ModulePageLayout
								.getColors(owner.layout).styleEightEven);
					} else {
						view.setBackgroundColor(ModulePageLayout
								.getColors(owner.layout).styleEightOdd);
					}
				} else if (owner.style.styleType == 9) {
					if (position % 2 == 0)
						view.setBackgroundColor(ModulePageLayout
								.getColors(owner.layout).styleNineEven);
					else
						view.setBackgroundColor(ModulePageLayout
								.getColors(owner.layout).styleNineOdd);
				}
			}
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
