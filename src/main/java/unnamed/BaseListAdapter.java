package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.ralrotra.client3767383.BaseActivity;

/** A list adapter whose rows, once built, are reported to the list owner's binder. */
public abstract class BaseListAdapter extends BaseAdapter {
    private final AdapterBinder binder;

    /**
     * Only the binder is kept; activity and items are not stored here, so each subclass must hold
     * its own data.
     */
    public BaseListAdapter(BaseActivity activity, AdapterBinder binder, List items) {
        this.binder = binder;
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = getItemView(position, convertView, parent);
        // A null binder is allowed and only skips the notification.
        if (binder != null) {
            binder.onItemBound(position, view);
        }
        return view;
    }
}
