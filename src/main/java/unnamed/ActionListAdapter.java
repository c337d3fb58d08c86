/*
 * List adapter that shows the image viewer's action items as rows with an icon and a title,
 * binding each row by the item's actionType. Rows are recycled through an ActionViewHolder stored
 * in the view tag. Type 100 gets a HomeClickListener and type 105 a StartTaskClickListener. Both
 * listeners read this adapter's context and activity fields, which is why those fields are
 * package-visible.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.ImageViewerActivity;

import java.util.ArrayList;

public final class ActionListAdapter extends BaseAdapter {
    final ImageViewerActivity activity;
    Context context;
    /**
     * Raw list whose elements must all be ActionItem instances, since getView casts each one
     * without checking.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    public ActionListAdapter(ImageViewerActivity activity,
                             Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int pos) {
        return items.get(pos);
    }

    public final long getItemId(int pos) {
        // The position doubles as the row id, so an item's id changes if items before it are added
        // or removed.
        return pos;
    }

    public final View getView(int pos, View v, ViewGroup viewGroup) {
        ActionViewHolder holder;
        View view;
        // A fresh row is inflated when there is no recycled view or its tag is not an
        // ActionViewHolder, so only rows built by this adapter are reused.
        if (v == null
                || v.getTag() == null
                || !(v.getTag() instanceof ActionViewHolder)) {
            holder = new ActionViewHolder(this);
            view = this.inflater.inflate(2130903111, null);
            holder.imageView = (ImageView) view
                    .findViewById(2131362091);
            holder.titleView = (TextView) view
                    .findViewById(2131361826);
            view.setTag(holder);
        } else {
            holder = (ActionViewHolder) v.getTag();
            view = v;
        }
        ActionItem menuItem = (ActionItem) items.get(pos);
        // An actionType other than 100 or 105 binds nothing. A recycled row then keeps its
        // previous icon, title and click listener, and a new row keeps its inflated defaults.
        switch (menuItem.actionType) {
            case 100:
                holder.imageView.setBackgroundDrawable(activity.getResources()
                        .getDrawable(2130837617));
                holder.titleView.setText(activity.getResources().getString(
                        2131165266));
                view.setOnClickListener(new HomeClickListener(this));
                break;
            case 105:
                holder.imageView.setBackgroundDrawable(activity.getResources()
                        .getDrawable(2130837625));
                holder.titleView
                        .setText(activity.getResources().getString(
                                2131165342));
                view.setOnClickListener(new StartTaskClickListener(this));
                break;
        }
        return view;
    }
}
