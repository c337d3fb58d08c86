/*
 * Pages a Gallery one item per fling by turning each fling into a single left or right key press
 * in place of a free scroll. flip wraps round at the end. scrollToNext and scrollToPrevious
 * instead stop at the ends, and they post the move to the view's own thread.
 */
package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/** A gallery of pictures that moves one picture per fling, like turning a page. */
public class MyGallery extends Gallery {

    public MyGallery(Context context) {
        super(context);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A finger moving right (e2 right of e1) goes back one item. When either event is null,
        // the fling counts as going forward.
        boolean left = e1 != null && e2 != null && e2.getX() > e1.getX();
        onKeyDown(left ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        // Returning true consumes the fling, so Gallery's own fling scroll does not run.
        return true;
    }

    /** Turns to the next picture, back to the first after the last. */
    public void flip() {
        if (getCount() > 1) {
            // With 3 items at position 2, (2 + 1) % 3 = 0 selects the first item again.
            setSelection((getSelectedItemPosition() + 1) % getCount(), true);
        }
    }

    /** Moves to the next picture; may be called from any thread. */
    public void scrollToNext() {
        post(new Runnable() {
            public void run() {
                // The move is clamped at the last item: from the last position the selection stays
                // where it is.
                setSelection(Math.min(getSelectedItemPosition() + 1, getCount() - 1), true);
            }
        });
    }

    /** Moves to the previous picture; may be called from any thread. */
    public void scrollToPrevious() {
        post(new Runnable() {
            public void run() {
                setSelection(Math.max(getSelectedItemPosition() - 1, 0), true);
            }
        });
    }
}
