/*
 * A list adapter that shows one plain text row per ActionItem. It reads the shared cart count from
 * MyApplication each time a row is built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3767383.MyApplication;

/**
 * The launcher's entries, a row each; the cart's entry (type 250) carries the cart's count. A tap
 * runs the entry's action.
 */
public final class ActionEntryAdapter extends BaseAdapter {
    final Context context;
    final Activity activity;
    private final List<ActionItem> items;

    public ActionEntryAdapter(Activity activity, List<ActionItem> items) {
        this.context = activity;
        this.activity = activity;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    /** The entry's title, as the row shows it. */
    public Object getItem(int position) {
        return items.get(position).title;
    }

    public long getItemId(int position) {
        // Rows have no ids of their own, so the position serves as the id.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView. Otherwise a new simple_list_item_1
        // row is inflated.
        TextView row = convertView instanceof TextView ? (TextView) convertView
                : (TextView) View.inflate(context, android.R.layout.simple_list_item_1, null);
        ActionItem item = items.get(position);
        // With a count of 3, a "Cart" entry shows "Cart (3)". A count of 0 shows the bare title.
        row.setText(item.actionType == 250 && MyApplication.cartCount > 0 ? item.title + " (" + MyApplication.cartCount + ")" : item.title);
        // A new listener is attached on every bind, so a recycled row runs its current item's
        // action.
        row.setOnClickListener(new ActionClickListener(this, item));
        return row;
    }
}
