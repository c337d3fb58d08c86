/*
 * Binds FeedItem entries to list_anchor_left rows, each with an icon, a title and a second line
 * holding the summary. The constructor maps the style's size level to an icon edge in pixels.
 * getView reuses rows through the ImageTitleHolder in their tag, loads the icon through the shared
 * ModulePageLayout loader, and shows or hides each text. Texts are set as plain strings in the
 * style's title and subtitle colours.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.component.ModulePageLayout;

import java.util.ArrayList;
import cn.ralrotra.client3767383.R;

public final class ImageTextAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList items;
    private int imageSize;
    private ListConfig style;
    private ModulePageLayout layout;
    private Context context;

    public ImageTextAdapter(ModulePageLayout layout,
            Context context, ArrayList items, ListConfig style) {
        this.layout = layout;
        this.context = context;
        this.items = items;
        this.inflater = ((LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.style = style;
        // Levels 1, 2 and 3 map to 32, 64 and 96 dp; every other level uses 96 dp.
        switch (style.sizeLevel) {
        default:
            this.imageSize = DensityUtil.dpToPx(this.context, 96.0F);
            break;
        case 1:
            this.imageSize = DensityUtil.dpToPx(this.context, 32.0F);
            break;
        case 2:
            this.imageSize = DensityUtil.dpToPx(this.context, 64.0F);
            break;
        case 3:
            this.imageSize = DensityUtil.dpToPx(this.context, 96.0F);
            break;
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
        final FeedItem item = (FeedItem) this.items.get(position);
        ImageTitleHolder holder;
        // A view without a tag is inflated afresh, so only views built here are reused.
        if ((view == null) || (view.getTag() == null)) {
            holder = new ImageTitleHolder(this);
            view = this.inflater
                    .inflate(
                            R.layout.list_anchor_left, null);
            holder.title = ((TextView) view.findViewById(R.id.main_txtTitle));
            holder.subtitle = ((TextView) view
                    .findViewById(R.id.main_txtSubtitle));
            holder.image = ((ImageView) view.findViewById(R.id.main_imgIcon));
            view.setTag(holder);
        } else {
            holder = (ImageTitleHolder) view.getTag();
        }

        // imageUrl must be non-null. The icon's layout size is not changed here; imageSize only
        // goes into the url and the loader call.
        if (!item.imageUrl.equals("")) {
            holder.image.setVisibility(View.VISIBLE);
            ModulePageLayout.getImageLoader(layout).loadImage(context,
                    ImageUrlBuilder.buildImageUrl(context, item.imageUrl, this.imageSize, this.imageSize),
                    holder.image,ModulePageLayout.getPlaceholder(layout), this.imageSize, 0,
                    null, 0);
        } else {
            holder.image.setVisibility(View.GONE);
        }

        // A null or empty title hides the view. Visibility is set on both paths, so a recycled row
        // cannot keep the last item's state.
        if ((item.title == null) || (item.title.equals(""))) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(item.title);
            holder.title.setTextColor(this.style.titleColor);
        }

        if ((item.summary == null) || (item.summary.equals(""))) {
            holder.subtitle.setVisibility(View.GONE);
        } else {
            holder.subtitle.setVisibility(View.VISIBLE);
            // The summary goes into the subtitle view, coloured with subtitleColor.
            holder.subtitle.setText(item.summary);
            holder.subtitle.setTextColor(this.style.subtitleColor);
        }
        return view;
    }
}
