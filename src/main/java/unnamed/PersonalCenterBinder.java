/*
 * List adapter with one head row at position 0 and one entry row for each page item after it, so
 * each position past zero maps to items.get(position - 1). Rows are built in code from vertical
 * and horizontal LinearLayouts by the column, line and text helpers. The head row is rebuilt on
 * every call, while entry rows reuse convertView through a PersonalCenterHolder stored as its tag.
 * Click listeners are attached on every bind, so a recycled row opens the item it currently shows.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.component.RoundImageView;
import cn.ralrotra.client3767383.view.WeShopPersonalCenterView;

/**
 * The rows of a personal centre: the user's head row (who they are, and their shop), then a row
 * for each entry of the home page. A tapped entry or shop opens its action.
 */
public final class PersonalCenterBinder extends BaseAdapter {
    final BaseActivity context;
    final WeShopPersonalCenterView view;
    private final HomePageResult page;

    public PersonalCenterBinder(BaseActivity context, WeShopPersonalCenterView view, HomePageResult page) {
        this.context = context;
        this.view = view;
        this.page = page;
    }

    @Override
    public int getCount() {
        // The count is one more than the items, for the head row, so an empty page still shows the
        // head row alone.
        return page.items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 returns the whole page; every other position returns the item one index back.
        return position == 0 ? page : page.items.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep the untagged head row from being offered as convertView for an entry
        // row, whose tag getView casts.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Icon side in pixels for 56 dp. The shop icon uses half of it, so if this is 112, the
        // shop icon is 56 by 56.
        int icon = DensityUtil.dpToPx(context, 56);
        if (position == 0) {
            // The head holder is never stored as a tag and convertView is ignored here, so this
            // row is built anew on every call.
            PersonalCenterTopHolder top = new PersonalCenterTopHolder(view);
            LinearLayout row = column();
            top.layoutTop = line(row);
            top.iconFirst = new RoundImageView(context);
            top.layoutTop.addView(top.iconFirst, new LinearLayout.LayoutParams(icon, icon));
            LinearLayout names = column();
            top.layoutTop.addView(names);
            top.textFirst = text(names, page.name, 18);
            top.textSecond = text(names, page.level, 14);
            top.textThird = text(row, page.intro, 14);
            top.layoutBottom = line(row);
            context.imageLoader.loadImage(context, page.avatarUrl, top.iconFirst, context.defaultImage, icon, icon, null, 0);
            // Without a shop, the bottom line stays empty and gets no click listener.
            if (page.shop != null) {
                top.iconSecond = new ImageView(context);
                top.layoutBottom.addView(top.iconSecond, new LinearLayout.LayoutParams(icon / 2, icon / 2));
                top.textFourth = text(top.layoutBottom, page.shop.title, 16);
                // Only the first shop image is loaded; with no images, loadImage is never called
                // for the shop icon, and no default image is passed for it either.
                if (page.shop.images.size() > 0) {
                    context.imageLoader.loadImage(context, page.shop.images.get(0), top.iconSecond, null, icon / 2, icon / 2, null, 0);
                }
                top.layoutBottom.setOnClickListener(new PersonalCenterShopClickListener(this, page.shop));
            }
            return row;
        }
        ShopItemInfo item = page.items.get(position - 1);
        // A recycled row carries its holder as its tag; a null convertView leads to a freshly
        // built row.
        PersonalCenterHolder holder = convertView == null ? null : (PersonalCenterHolder) convertView.getTag();
        if (holder == null) {
            holder = new PersonalCenterHolder(view);
            LinearLayout row = column();
            holder.container = line(row);
            holder.avatar = new RoundImageView(context);
            holder.container.addView(holder.avatar, new LinearLayout.LayoutParams(icon, icon));
            LinearLayout texts = column();
            // Zero width with weight 1 lets the texts take the space left between the avatar and
            // the arrow.
            holder.container.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            holder.nameText = text(texts, "", 16);
            holder.levelText = text(texts, "", 14);
            holder.pointsText = text(texts, "", 12);
            holder.arrowIcon = new ImageView(context);
            holder.arrowIcon.setImageResource(android.R.drawable.ic_media_play);
            holder.container.addView(holder.arrowIcon);
            holder.divider = new View(context);
            holder.divider.setBackgroundColor(0xffdddddd);
            // One-pixel-high divider under each entry.
            row.addView(holder.divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            row.setTag(holder);
            convertView = row;
        }
        holder.nameText.setText(item.title);
        // A null price or extra shows empty text, which also clears whatever a recycled row held.
        holder.levelText.setText(item.price == null ? "" : item.price.getText());
        holder.pointsText.setText(item.extra == null ? "" : item.extra.getText());
        // With no images, an empty address is passed together with the default image.
        context.imageLoader.loadImage(context, item.images.size() > 0 ? item.images.get(0) : "", holder.avatar, context.defaultImage, icon, icon, null, 0);
        // Set on every bind, so a recycled row opens its current item rather than the one it was
        // first built for.
        convertView.setOnClickListener(new PersonalCenterItemClickListener(this, item));
        return convertView;
    }

    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // This padding is in raw pixels, not dp.
        layout.setPadding(12, 12, 12, 12);
        return layout;
    }

    /**
     * Adds the new horizontal layout to parent before returning it, so callers only need to add
     * children to it.
     */
    private LinearLayout line(LinearLayout parent) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        parent.addView(layout);
        return layout;
    }

    private TextView text(LinearLayout parent, String text, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        // setTextSize with a bare number takes scaled pixels.
        view.setTextSize(size);
        view.setPadding(12, 0, 0, 0);
        parent.addView(view);
        return view;
    }
}
