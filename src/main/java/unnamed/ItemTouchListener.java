/*
 * Touch feedback for a module page's feed rows: a press paints the pressed colour, and a release
 * or cancel repaints the row from the owner's list config and layout colours, with stripe colours
 * chosen by the row's position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.ModulePageLayout;

/** Press feedback for a feed row: the pressed colour while held, then the row's style again. */
final class ItemTouchListener implements View.OnTouchListener {
    private final ModulePageAdapter owner;
    private final int position;

    ItemTouchListener(ModulePageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.list_item_pressed));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            int style = owner.config.styleType;
            view.setBackgroundColor(view.getResources().getColor(R.color.list_item_default));
            ModulePageLayout.applyStyle(owner.layout, view, style);
            ModulePageLayout.Colors colors = ModulePageLayout.getColors(owner.layout);
            // Even positions take the even colour and odd positions the odd one: row 3 with style
            // 8 gets styleEightOdd, row 4 gets styleEightEven.
            if (style == 8) {
                view.setBackgroundColor(position % 2 == 0 ? colors.styleEightEven : colors.styleEightOdd);
            } else if (style == 9) {
                view.setBackgroundColor(position % 2 == 0 ? colors.styleNineEven : colors.styleNineOdd);
            }
        }
        // Returning false leaves the event unconsumed, so the row's own click handling still runs
        // after this feedback.
        return false;
    }
}
