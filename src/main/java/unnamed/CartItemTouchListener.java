package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Remembers which shop's message field the user touched, so that it keeps the focus when the rows are bound anew. */
final class CartItemTouchListener implements View.OnTouchListener {
    private final CartListAdapter adapter;
    private final int position;

    CartItemTouchListener(CartListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.focusPosition = position;
        }
        // Returning false leaves the event to the view itself, so the field still takes focus and
        // opens the keyboard as usual.
        return false;
    }
}
