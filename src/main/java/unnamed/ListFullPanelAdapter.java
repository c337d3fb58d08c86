/*
 * Adapter that shows ListEntry pictures as full-width panels, each a third of the screen width
 * tall and cropped to fill. A tap writes the entry's value into the shared request as its action
 * parameter and then asks the full list view to reload, so the next load is filtered by that
 * value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.CListFullView;

import java.util.ArrayList;

/** The full list's picture panels: a tapped panel shows the list's cards of its value. */
public final class ListFullPanelAdapter extends BaseAdapter {
    ArrayList items;
    private final CListFullView view;
    private final BaseActivity activity;
    private final ActionItem request;

    public ListFullPanelAdapter(CListFullView view, BaseActivity activity, ActionItem request, ArrayList items) {
        this.view = view;
        this.activity = activity;
        this.request = request;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ListEntry entry = (ListEntry) items.get(position);
        ImageView panel = (ImageView) convertView;
        // On a screen 1080 px wide, each panel is 360 px tall.
        int height = activity.screenWidth / 3;
        // A reused view is already an ImageView with these layout params, so only new panels need
        // them set.
        if (panel == null) {
            panel = new ImageView(activity);
            panel.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            panel.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The picture is requested at the panel's own pixel size, the screen width by the panel
        // height.
        activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity, entry.imageUrl, activity.screenWidth, height), panel, activity.defaultImage, activity.screenWidth, height, null, 0);
        panel.setContentDescription(entry.value);
        panel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This changes the request object given to the constructor, so the value stays for
                // every later use until another tap replaces it.
                request.actionParam = entry.value;
                CListFullView.reload(view);
            }
        });
        return panel;
    }
}
