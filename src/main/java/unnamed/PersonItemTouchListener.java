/*
 * Touch listener that paints the row light gray on ACTION_DOWN, then on ACTION_UP or ACTION_CANCEL
 * sets it to the very_light_gray resource colour from the adapter's activity.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.R;

/** Darkens a person detail row while it is pressed; the tap itself goes on to the row. */
final class PersonItemTouchListener implements View.OnTouchListener {
    private final PersonDetailAdapter adapter;

    PersonItemTouchListener(PersonDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(Color.LTGRAY);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.very_light_gray));
        }
        return false;
    }
}
