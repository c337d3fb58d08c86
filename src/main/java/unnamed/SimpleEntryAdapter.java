/*
 * A final SimpleAdapter that adds nothing of its own. Each row binds the value under from[i] to
 * the view with id to[i], so the two arrays must line up one to one.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** Rows made from maps: each key's value shown in the view of the matching id. */
public final class SimpleEntryAdapter extends SimpleAdapter {

    public SimpleEntryAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
    }
}
