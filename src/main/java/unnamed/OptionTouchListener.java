/*
 * Touch listener that tints the touched row with the pressed colour on ACTION_DOWN and clears it
 * to transparent on ACTION_UP or ACTION_CANCEL. The colour comes from the resources of the
 * adapter's activity.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.R;

/** Highlights an option row while it is pressed; the tap itself goes on to the row. */
final class OptionTouchListener implements View.OnTouchListener {
    private final OptionListAdapter adapter;
    private final int position;

    OptionTouchListener(OptionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.list_item_pressed));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundColor(Color.TRANSPARENT);
        }
        return false;
    }
}
