/*
 * Lets a screen forward its onSaveInstanceState to the view it currently shows.
 */
package unnamed;

import android.os.Bundle;

/** Told when the screen saves its state, to put the shown view's state into the bundle. */
public interface SaveStateCallback {
    void onSaveInstanceState2(Bundle outState);
}
