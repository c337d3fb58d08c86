/*
 * A single method with no arguments and no result. The implementer decides what to release.
 */
package unnamed;

/** Told when the screen that shows the view ends, to let go of what the view holds. */
public interface DestroyCallback {
    void onDestroy();
}
