/*
 * Binds FeedItem entries to grid cells, each holding an image with an optional title. The
 * constructor fixes one cell width and height from the page width, column count and display mode,
 * so every cell has the same size. getView sizes the image and sets title visibility only when it
 * inflates a cell. On every bind it then picks the image url, loads it through the shared
 * ModulePageLayout loader and, for layout types 0 and 1, sets the title.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.component.ModulePageLayout;

import java.util.ArrayList;
import cn.ralrotra.client3767383.R;

public final class ImageGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList items;

    private Context context;
    private ModulePageLayout layout;
    private int itemHeight;
    private int itemWidth;
    private int layoutType = 0;
    private ListConfig style;

    public ImageGridAdapter(ModulePageLayout layout,
            Context context, ArrayList items, int layoutType,
            ListConfig style) {
        this.layout = layout;
        this.items = items;
        this.context = context;
        this.inflater = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.style = style;
        // Zero or negative columns use the full page width; a 720 px page with 3 columns gives 240
        // px cells.
        if (style.columns > 0)
            this.itemWidth = (ModulePageLayout.getPageWidth(layout) / style.columns);
        else
            this.itemWidth = ModulePageLayout.getPageWidth(layout);
        // Height follows the display mode. For a 240 px cell, modes 0 and 5 give 240*1000/1618 =
        // 148, mode 1 gives 240, mode 2 180, mode 3 120, mode 4 135, mode 6 40 and mode 7 80. Any
        // other mode uses 3/4 of the width, 180.
        switch (style.displayMode) {
        default:
            this.itemHeight = (this.itemWidth * 3 / 4);
            break;
        case 0:
        case 5:
            this.itemHeight = (this.itemWidth * 1000 / 1618);
            break;
        case 1:
            this.itemHeight = this.itemWidth;
            break;
        case 2:
            this.itemHeight = (3 * this.itemWidth / 4);
            break;
        case 3:
            this.itemHeight = (this.itemWidth / 2);
            break;
        case 4:
            this.itemHeight = (9 * this.itemWidth / 16);
            break;
        case 6:
            this.itemHeight = (this.itemWidth / 6);
            break;
        case 7:
            this.itemHeight = (this.itemWidth / 3);
            break;
        }
        this.layoutType = layoutType;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public final int getItemWidth() {
        return this.itemWidth;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
        final FeedItem item = (FeedItem) this.items.get(position);
        ImageTextHolder holder;
        // Only a null view is inflated, so a recycled view must carry an ImageTextHolder tag.
        if (view == null) {
            holder = new ImageTextHolder(this,(byte)0);
            view = this.inflater.inflate(R.layout.grid_child, null);
            holder.imageView = ((ImageView) view.findViewById(R.id.grid_image));
            holder.imageView.getLayoutParams().width = this.itemWidth;
            holder.imageView.getLayoutParams().height = this.itemHeight;
            holder.textView = ((TextView) view
                    .findViewById(R.id.main_txtTitle));
            // Types 0, 1 and 3 show the title unless the style hides it, type 2 always hides it,
            // and other types keep the inflated visibility.
            switch (this.layoutType) {
                case 0:
                case 1:
                case 3:
                    if (!this.style.hideTitle) {
                        holder.textView.setVisibility(View.VISIBLE);
                        holder.textView.getLayoutParams().width = this.itemWidth;
                        break;
                    }
                    holder.textView.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.textView.setVisibility(View.GONE);
                    break;
            }
            view.setTag(holder);

        } else {
            holder = (ImageTextHolder) view.getTag();
        }

        // The target is consulted only for link type 2 with a target and an empty own imageUrl: it
        // gives its cover url when a cover exists, else its thumbnail. A cover with an empty url
        // yields an empty result, not the thumbnail.
        String imageUrl = "";
        if (item.link.type == 2) {
            if (item.link.target != null) {
                if (item.imageUrl.equals("")) {
                    if (item.link.target.cover != null) {
                        if (!item.link.target.cover.url.equals(""))
                            imageUrl = item.link.target.cover.url;
                    } else if (!item.link.target.thumbnail.equals(""))
                        imageUrl = item.link.target.thumbnail;
                } else {
                    imageUrl = item.imageUrl;
                }
            } else {
                imageUrl = item.imageUrl;
            }
        } else {
            imageUrl = item.imageUrl;
        }


        // An empty url makes no loader call and clears the image view.
        if (!imageUrl.equals("")) {
            ModulePageLayout.getImageLoader(layout).loadImage(context,
                    ImageUrlBuilder.buildImageUrl(context, imageUrl,itemWidth,itemHeight), holder.imageView,
                    ModulePageLayout.getPlaceholder(layout), itemWidth,
                    itemHeight, null, 0);
        } else {
            // Clearing the bitmap stops a recycled cell from showing the previous item's picture.
            holder.imageView.setImageBitmap(null);
        }
        // Title text is set on each bind only for layout types 0 and 1 with titles shown; an empty
        // title hides the view.
        if (layoutType <= 1 && !this.style.hideTitle) {
            if (!item.title.equals("")) {
                holder.textView.setVisibility(View.VISIBLE);
                holder.textView.setText(Html.fromHtml(item.title));
            } else {
                holder.textView.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
