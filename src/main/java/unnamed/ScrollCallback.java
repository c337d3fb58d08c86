/*
 * Receives the three counts from the list's onScroll, passed on unchanged.
 */
package unnamed;

/** Told where a list has scrolled to, to load the next page near its end. */
public interface ScrollCallback {
    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
