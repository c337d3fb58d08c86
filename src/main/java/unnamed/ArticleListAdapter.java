/*
 * Binds a list of FeedItem entries to article rows, each with an optional square icon, a title, an
 * optional subtitle and summary, and an optional divider. The constructor works out the icon edge
 * once from the style's size level. getView inflates a row, or reuses one through the
 * ArticleHolder kept in its tag, and then on every bind sets stripes, image, texts and fresh
 * listeners. Colours, placeholder and image loader come from the shared ModulePageLayout.
 * ArticleTouchListener reads this adapter's style and layout fields to restore a row after a
 * press.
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

public final class ArticleListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied. getView casts each element to FeedItem, so any other element
     * type fails on bind.
     */
    private ArrayList items;
    Context context;
    /**
     * Read at construction for the icon size and on every bind; ArticleTouchListener reads it as
     * well.
     */
    ListConfig style;
    final ModulePageLayout layout;
    /** The square image's edge in pixels. */
    private int imageSize;

    public ArticleListAdapter(ModulePageLayout layout, Context context,
            ArrayList items, ListConfig style) {
        this.layout = layout;
        this.items = items;
        this.context = context;
        this.inflater = ((LayoutInflater) context
                .getSystemService("layout_inflater"));
        this.style = style;
        // Size levels 1, 2 and 3 give 32, 64 and 96 dp, converted to pixels through
        // DensityUtil.dpToPx; any other level, such as 0, falls back to 96 dp.
        switch (style.sizeLevel) {
            case 1:
                this.imageSize = DensityUtil.dpToPx(this.context, 32.0f);
                break;
            case 2:
                this.imageSize = DensityUtil.dpToPx(this.context, 64.0f);
                break;
            case 3:
                this.imageSize = DensityUtil.dpToPx(this.context, 96.0f);
                break;
            default:
                this.imageSize = DensityUtil.dpToPx(this.context, 96.0f);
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
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {

        final FeedItem item = (FeedItem) items.get(position);
        ArticleHolder holder;
        // Untagged recycled views are inflated again. Text colours and the divider are set only on
        // inflation and kept on reuse.
        if (view == null || view.getTag() == null) {
            view = this.inflater.inflate(R.layout.article_list_item,
                    null);
            holder = new ArticleHolder(this, (byte) 0);
            holder.title = ((TextView) view.findViewById(R.id.articleItem_txtTitle));
            holder.image = ((ImageView) view.findViewById(R.id.articleItem_imgIcon));
            holder.subtitle = ((TextView) view.findViewById(R.id.articleItem_txtSubtitle));
            holder.summary = ((TextView) view.findViewById(R.id.articleItem_txtSummary));
            // applyStyle receives the new row and the style type, and returns the one colour used
            // for all three texts.
            int textColor = ModulePageLayout.applyStyle(layout, view,
                    style.styleType);
            holder.title.setTextColor(textColor);
            holder.summary.setTextColor(textColor);
            holder.subtitle.setTextColor(textColor);
            // Divider type 0 leaves the divider as inflated and holder.divider null; type 1 uses
            // the primary divider colour, and any other nonzero type uses the secondary one.
            if (style.dividerType != 0) {
                holder.divider = view.findViewById(R.id.articleItem_divider);
                holder.divider.setVisibility(View.VISIBLE);
                if (style.dividerType == 1)
                    holder.divider.setBackgroundColor(ModulePageLayout
                            .getColors(layout).dividerPrimary);
                else
                    holder.divider.setBackgroundColor(ModulePageLayout
                            .getColors(layout).dividerSecondary);
            }
            // The tag is set only after the holder is filled, so the reuse branch finds every view
            // already looked up.
            view.setTag(holder);
        } else {
            holder = (ArticleHolder) view.getTag();
        }
        // Styles 8 and 9 stripe rows by position parity, on every bind, as a reused row may change
        // parity. ArticleTouchListener repaints the same stripe on release.
        if (style.styleType > 7) {
            if (style.styleType == 8) {
                if (position % 2 == 0)
                    view.setBackgroundColor(ModulePageLayout
                            .getColors(layout).styleEightEven);
                else
                    view.setBackgroundColor(ModulePageLayout
                            .getColors(layout).styleEightOdd);
            } else if (style.styleType == 9) {
                if (position % 2 == 0)
                    view.setBackgroundColor(ModulePageLayout
                            .getColors(layout).styleNineEven);
                else
                    view.setBackgroundColor(ModulePageLayout
                            .getColors(layout).styleNineOdd);
            }
        }


        // imageUrl must not be null. The image is an imageSize-pixel square, so 64 px gives 64 by
        // 64, and an empty url hides it.
        if (!item.imageUrl.equals("")) {
            // Visibility is restored here because a reused row may have been hidden by an earlier
            // item with an empty url.
            holder.image.setVisibility(View.VISIBLE);
            holder.image.getLayoutParams().width = this.imageSize;
            holder.image.getLayoutParams().height = this.imageSize;
            ModulePageLayout.getImageLoader(layout).loadImage(context,
                    ImageUrlBuilder.buildImageUrl(context, item.imageUrl, imageSize, imageSize), holder.image,ModulePageLayout.getPlaceholder(layout),
                    this.imageSize, 0, null, 0);
        } else {
            holder.image.setVisibility(View.GONE);
        }

        holder.title.setVisibility(View.VISIBLE);
        // Title, summary and subtitle all pass through Html.fromHtml, so markup in them is
        // rendered rather than shown as text.
        holder.title.setText(Html.fromHtml(item.title));
        if (item.summary != null && !item.summary.equals("")) {
            holder.title.setMinLines(1);
            holder.summary.setText(Html.fromHtml(item.summary));
            holder.summary.setVisibility(View.VISIBLE);
        } else {
            // Without a summary, the title reserves at least two lines; with one, a single line.
            holder.title.setMinLines(2);
            holder.summary.setVisibility(View.GONE);
        }

        // A null or empty subtitle hides its view, so a recycled row does not show the previous
        // item's subtitle.
        if (item.subtitle != null && !item.subtitle.equals("")) {
            holder.subtitle.setText(Html.fromHtml(item.subtitle));
            holder.subtitle.setVisibility(View.VISIBLE);
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }
        view.setClickable(true);
        // New listeners are attached on every bind so they carry this position and item, not those
        // the recycled row showed last. The touch listener returns false, so the click listener
        // still gets the tap.
        view.setOnTouchListener(new ArticleTouchListener(this, position));
        view.setOnClickListener(new AttachmentPressListener(layout, item));
        return view;
    }
}
