package unnamed;

import android.view.View;

/** Told each time a list row is bound, so the list's owner can, say, load more near the end. */
public interface AdapterBinder {
    void onItemBound(int position, View view);
}
