package unnamed;

import android.content.Intent;

/** Handed the results that reach the screen a view lives in. */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
