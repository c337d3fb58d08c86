/*
 * Feeds the cart list from the cart view's CartInfo items, where shop header entries and item
 * entries share one list. Each row is built in code once with both a shop part and an item part
 * and kept in a CartItemHolder as its tag. When a row is reused, one of the two parts is hidden,
 * depending on whether the entry has a shop name. Taps go back to the cart view: change for
 * choosing or removing, pickQuantity for the count.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopCartView;

/**
 * The cart's rows: a shop's row (its logo, name and the subtotal of its chosen items), then its
 * items: chosen or not (tapped: the other), picture, name, sku and price, a stock warning, the
 * quantity (tapped: changed) with the subtotal, and the remove button.
 */
public final class ShopCartAdapter extends BaseAdapter {
    private final WeShopCartView view;

    public ShopCartAdapter(WeShopCartView view) {
        this.view = view;
    }

    @Override
    public final int getCount() {
        // Shop headers and items are counted alike, since both are entries of the same list.
        return WeShopCartView.getCartInfo(view).items.size();
    }

    @Override
    public final Object getItem(int position) {
        return WeShopCartView.getCartInfo(view).items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BaseActivity activity = WeShopCartView.getActivity(view);
        CartItemHolder holder;
        // A new row holds both layouts, so any recycled row can show either kind of entry.
        if (convertView == null) {
            holder = new CartItemHolder(view);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            // These paddings and the sizes below are given in pixels.
            row.setPadding(16, 8, 16, 8);
            LinearLayout shop = new LinearLayout(activity);
            holder.shopIcon = new ImageView(activity);
            shop.addView(holder.shopIcon, new LinearLayout.LayoutParams(48, 48));
            holder.totalText = text(shop);
            row.addView(shop);
            holder.contentLayout = new LinearLayout(activity);
            holder.selectIcon = new ImageView(activity);
            holder.contentLayout.addView(holder.selectIcon, new LinearLayout.LayoutParams(48, 48));
            LinearLayout item = new LinearLayout(activity);
            item.setOrientation(LinearLayout.VERTICAL);
            // Width 0 with weight 1 lets the item column take the room left between the choose
            // icon and the remove text.
            holder.contentLayout.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            holder.nameText = text(item);
            holder.priceLayout = new LinearLayout(activity);
            item.addView(holder.priceLayout);
            holder.priceText = text(holder.priceLayout);
            holder.countText = text(holder.priceLayout);
            holder.subtotalText = text(holder.priceLayout);
            holder.statusText = text(item);
            // Added last, so it sits at the right end of the item line.
            holder.removeText = text(holder.contentLayout);
            holder.removeText.setText(R.string.cart_remove);
            row.addView(holder.contentLayout);
            // The holder is stored as the tag, so a recycled row is filled again without
            // rebuilding its views.
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (CartItemHolder) convertView.getTag();
        }
        final CartItem line = (CartItem) getItem(position);
        String currency = WeShopCartView.getCartInfo(view).currency;
        // A header entry is told apart only by a non-null shopName.
        boolean isShop = line.shopName != null;
        ((View) holder.shopIcon.getParent()).setVisibility(isShop ? View.VISIBLE : View.GONE);
        holder.contentLayout.setVisibility(isShop ? View.GONE : View.VISIBLE);
        if (isShop) {
            activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity, line.logo, 48, 48), holder.shopIcon, activity.defaultImage, 48, 48, "cart", 0);
            // The subtotal is printed with two decimals after the currency; for example, 12.5
            // becomes 12.50.
            holder.totalText.setText(line.shopName + "  " + currency + String.format("%.2f", line.subtotal));
            // Returns early, so none of the item bindings below run for a header row.
            return convertView;
        }
        holder.selectIcon.setImageResource(line.selected ? R.drawable.cart_chosen : R.drawable.cart_unchosen);
        holder.selectIcon.setContentDescription(activity.getString(line.selected ? R.string.cart_chosen : R.string.cart_not_chosen, line.productName));
        // The listeners are replaced on each bind, so a recycled row never acts on the entry it
        // showed before.
        holder.selectIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Keeps the quantity and flips the chosen state, passing false where the remove
                // button passes true.
                view.change(line, line.quantity, !line.selected, false);
            }
        });
        holder.nameText.setText(line.productName);
        // An empty spec adds nothing; otherwise the spec goes before the price, separated by two
        // spaces.
        holder.priceText.setText((line.spec.equals("") ? "" : line.spec + "  ") + line.price.getText());
        holder.countText.setText(activity.getString(R.string.cart_count, line.quantity));
        holder.countText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                view.pickQuantity(line);
            }
        });
        holder.subtotalText.setText(currency + String.format("%.2f", line.subtotal));
        holder.statusText.setText(line.remark);
        // The remark is shown whenever showRemark is nonzero.
        holder.statusText.setVisibility(line.showRemark == 0 ? View.GONE : View.VISIBLE);
        holder.removeText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Removal is sent as quantity 0, not chosen, with the last flag true.
                view.change(line, 0, false, true);
            }
        });
        return convertView;
    }

    /**
     * Every text view made here gets the same padding and is appended to the given parent, so the
     * order of calls sets the order on screen.
     */
    private TextView text(LinearLayout parent) {
        TextView text = new TextView(WeShopCartView.getActivity(view));
        text.setPadding(8, 4, 8, 4);
        parent.addView(text);
        return text;
    }
}
