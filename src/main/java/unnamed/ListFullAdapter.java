/*
 * Adapter that binds CardItem objects from a raw list into rows inflated from a given layout,
 * finding the picture, title and subtitle views by the ids it is given. Each bind loads a square
 * picture, sets the texts as HTML and installs a click that calls open. open runs a single action
 * directly or offers several in a chooser. update swaps the whole list and refreshes.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;

import java.util.ArrayList;

/**
 * Rows of cards, each its picture, title and subtitle; a tapped card runs its action. The full
 * list and the plain list show their cards as list rows, the picture-and-text grid as cells.
 */
public final class ListFullAdapter extends BaseAdapter {
    /**
     * Raw list whose elements must all be CardItem, because getView casts each one; update
     * replaces it.
     */
    ArrayList items;
    private final BaseActivity activity;
    private final int layout;
    /** The ids of the picture, title and subtitle views in the layout. */
    private final int[] ids;

    public ListFullAdapter(View owner, BaseActivity activity, ActionItem source, ArrayList items) {
        // Uses the listview_item_mlistfifth row, with its image, title and shortcut views standing
        // for picture, title and subtitle, in that order.
        this(activity, items, R.layout.listview_item_mlistfifth, new int[] {R.id.listview_item_image, R.id.listview_item_title, R.id.listview_item_shortcut});
    }

    public ListFullAdapter(BaseActivity activity, ArrayList items, int layout, int[] ids) {
        this.activity = activity;
        this.items = items;
        this.layout = layout;
        this.ids = ids;
    }

    /** Shows these cards instead. */
    public void update(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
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
        final CardItem card = (CardItem) items.get(position);
        // Rows are reused when the list hands one back, so each bind resets visibility, texts and
        // the click listener, and nothing from the earlier card stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(layout, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(ids[0]);
        TextView title = (TextView) convertView.findViewById(ids[1]);
        TextView subtitle = (TextView) convertView.findViewById(ids[2]);
        image.setVisibility(card.imageUrl.equals("") ? View.GONE : View.VISIBLE);
        // The picture is requested square at 56 dp in pixels, for example 112 px at a screen
        // density of 2.
        int size = DensityUtil.dpToPx(activity, 56);
        activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity, card.imageUrl, size, size), image, activity.defaultImage, size, size, null, 0);
        // Titles and subtitles are parsed as HTML, so markup from the server renders instead of
        // showing as tags.
        title.setText(Html.fromHtml(card.title));
        subtitle.setText(Html.fromHtml(card.subtitle));
        subtitle.setVisibility(card.subtitle.equals("") ? View.GONE : View.VISIBLE);
        // A new listener is created on every bind and captures this card, so a reused row opens
        // the card it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                open(activity, card);
            }
        });
        return convertView;
    }

    /** Runs the card's action; with several, they are offered to choose from. */
    public static void open(BaseActivity activity, CardItem card) {
        // With no actions a tap does nothing; one action runs at once with the card's inner item;
        // two or more go into a fresh action group shown under the card's title for the user to
        // pick.
        if (card.actions.size() == 1) {
            ActionDispatcher.dispatch(activity, card.actions.get(0), card.innerItem);
        } else if (card.actions.size() > 1) {
            ActionGroup group = new ActionGroup();
            group.actions = card.actions;
            ActionDispatcher.showError(activity, card.title, group);
        }
    }
}
