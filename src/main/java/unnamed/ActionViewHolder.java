package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of an action list: its icon and its title. */
public final class ActionViewHolder {
    public ImageView imageView;
    public TextView titleView;

    public ActionViewHolder(ActionListAdapter adapter) {
    }
}
