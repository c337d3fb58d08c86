/*
 * Has a single method, so an anonymous class can implement it inline.
 */
package unnamed;

import android.view.MotionEvent;

/** Told of each touch on a view before the view handles it. */
public interface TouchCallback {
    void onTouch(MotionEvent event);
}
