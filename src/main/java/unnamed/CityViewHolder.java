package unnamed;

import android.widget.TextView;

/** The name view of one city row, kept in the row's tag. */
final class CityViewHolder {
    TextView nameView;

    CityViewHolder(CityListAdapter adapter, byte unused) {
    }
}
