/*
 * Binds the order cart list, where each element is a CartItem shown either as a shop row (name,
 * subtotal, message field) or as a product row (name, quantity, spec, price, tag, remark, and for
 * flagged items a shipping and coupon section). Widgets are kept in an OrderCartItemHolder set as
 * the row's tag. Product rows read each shop's shipping list and coupons from the shared
 * WeShopOrderCartView. They report the applied coupon back through setSelectedCoupon and open the
 * view's coupon dialog through CartOrderClickListener. focusPosition picks which shop row's
 * message field gets focus.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class CartListAdapter extends BaseAdapter
{

    public CartListAdapter(final WeShopOrderCartView weshordercartview, final ArrayList list, final BaseActivity activity)
    {
        super();
        items = new ArrayList();
        focusPosition = -1;
        view = weshordercartview;
        this.activity = activity;
        // The list is kept as given and read on each call; the activity also supplies the quantity
        // and coupon strings.
        items = list;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(final int pos)
    {
        return items.get(pos);
    }

    @Override
    public final long getItemId(final int position)
    {
        return position;
    }

    @Override
    public final View getView(final int i, View convertView, final ViewGroup viewgroup)
    {
        OrderCartItemHolder holder;
        // Shop rows (with a shop name) and product rows use different layouts
        if(convertView == null)
        {
            View newView;
            // A new view gets the shop layout when the item has a shop name and the product layout
            // otherwise; both use the same holder type, and the fields of the other layout stay
            // null.
            if(((CartItem)items.get(i)).shopName != null && !equals(((CartItem)items.get(i)).shopName))
            {
                holder = new OrderCartItemHolder(view);
                newView = inflater.inflate(2130903203, null);
                holder.shopNameView = (TextView)newView.findViewById(2131362474);
                holder.subtotalView = (TextView)newView.findViewById(2131362473);
                holder.messageEdit = (EditText)newView.findViewById(2131362475);
            } else
            {
                holder = new OrderCartItemHolder(view);
                newView = inflater.inflate(2130903204, null);
                holder.productNameView = (TextView)newView.findViewById(2131362479);
                holder.quantityView = (TextView)newView.findViewById(2131362459);
                holder.specView = (TextView)newView.findViewById(2131362306);
                holder.priceView = (TextView)newView.findViewById(2131362480);
                newView.findViewById(2131362471);
                newView.findViewById(2131362472);
                holder.tagView = (TextView)newView.findViewById(2131362477);
                holder.remarkView = (TextView)newView.findViewById(2131362478);
                holder.shippingOptionsLayout = (LinearLayout)newView.findViewById(2131362487);
                holder.couponRow = (RelativeLayout)newView.findViewById(2131362484);
                holder.shippingRow = (RelativeLayout)newView.findViewById(2131362481);
                holder.couponView = (TextView)newView.findViewById(2131362134);
                holder.shippingView = (TextView)newView.findViewById(2131362483);
            }
            newView.setTag(holder);
            convertView = newView;
        } else
        {
            holder = (OrderCartItemHolder)convertView.getTag();
            // BaseAdapter reports a single view type unless overridden, so a recycled view may
            // carry the other layout. A null shopNameView or productNameView shows which layout
            // the holder came from, and a mismatch inflates a fresh view.
            if(((CartItem)items.get(i)).shopName != null && holder.shopNameView == null)
            {
                holder = new OrderCartItemHolder(view);
                convertView = inflater.inflate(2130903203, null);
                holder.shopNameView = (TextView)convertView.findViewById(2131362474);
                holder.subtotalView = (TextView)convertView.findViewById(2131362473);
                holder.messageEdit = (EditText)convertView.findViewById(2131362475);
                convertView.setTag(holder);
            } else
            if(((CartItem)items.get(i)).shopName == null && holder.productNameView == null)
            {
                holder = new OrderCartItemHolder(view);
                convertView = inflater.inflate(2130903204, null);
                holder.productNameView = (TextView)convertView.findViewById(2131362479);
                holder.quantityView = (TextView)convertView.findViewById(2131362459);
                holder.specView = (TextView)convertView.findViewById(2131362306);
                holder.priceView = (TextView)convertView.findViewById(2131362480);
                convertView.findViewById(2131362471);
                convertView.findViewById(2131362472);
                holder.tagView = (TextView)convertView.findViewById(2131362477);
                holder.remarkView = (TextView)convertView.findViewById(2131362478);
                holder.shippingOptionsLayout = (LinearLayout)convertView.findViewById(2131362487);
                holder.couponRow = (RelativeLayout)convertView.findViewById(2131362484);
                holder.shippingRow = (RelativeLayout)convertView.findViewById(2131362481);
                holder.couponView = (TextView)convertView.findViewById(2131362134);
                holder.shippingView = (TextView)convertView.findViewById(2131362483);
                convertView.setTag(holder);
            }
        }
        final CartItem cartitem = (CartItem)items.get(i);
        if(((CartItem)items.get(i)).shopName != null && !equals(((CartItem)items.get(i)).shopName))
        {
            holder.shopNameView.setText(cartitem.shopName);
            // String.format uses the default locale, so a subtotal of 12.5 gives the currency
            // symbol followed by 12.50 where the locale uses a decimal point, or 12,50 where it
            // uses a comma.
            holder.subtotalView.setText((new StringBuilder(String.valueOf(WeShopOrderCartView.getCurrencySymbol(view)))).append(String.format("%.2f", new Object[] {
                Double.valueOf(cartitem.subtotal)
            })).toString());
            // A touch listener and a text watcher are attached on each bind. The watcher is built
            // with this row's cartitem, and the one of the row's earlier shop is taken off first.
            holder.messageEdit.setOnTouchListener(new CartItemTouchListener(this, i));
            holder.messageEdit.removeTextChangedListener(holder.messageWatcher);
            holder.messageWatcher = new CartMessageWatcher(this, cartitem);
            holder.messageEdit.addTextChangedListener(holder.messageWatcher);
            // Focus is cleared on each bind so a recycled field does not keep focus from another
            // position; only the row at focusPosition asks for it back.
            holder.messageEdit.clearFocus();
            if(focusPosition != -1 && focusPosition == i)
            {
                holder.messageEdit.requestFocus();
            }
        } else
        {
            holder.productNameView.setText(cartitem.productName);
            // With quantity 3 the text is 3, then the unit string from resources, then two spaces.
            holder.quantityView.setText((new StringBuilder(String.valueOf(cartitem.quantity))).append(activity.getResources().getString(2131165206)).append("  ").toString());
            holder.specView.setText(cartitem.spec);
            holder.priceView.setText(cartitem.price.getText());
            // Only items with showShopOptions set get the shipping and coupon sections, and for
            // those the cart view must hold entries for shopId in both collections.
            if(cartitem.showShopOptions)
            {
                holder.shippingRow.setVisibility(View.VISIBLE);
                // Shows the title of the first entry of the shop's shipping list, so that list
                // must not be empty.
                holder.shippingView.setText(((CartItemInfo)((ArrayList)view.shippingOptions.get(Integer.valueOf(cartitem.shopId))).get(0)).title);
                holder.shippingOptionsLayout.setVisibility(View.VISIBLE);
                boolean couponSelected;
                // A shop with no entry in the coupons collection gives null here, and the size
                // call then throws NullPointerException.
                if(((ArrayList)view.coupons.get(cartitem.shopId)).size() > 0)
                {
                    holder.couponRow.setVisibility(View.VISIBLE);
                    couponSelected = false;
                    // Each selected coupon is applied in turn, so when several are selected the
                    // last one decides the text, the shipping section and the id passed to
                    // setSelectedCoupon.
                    for(int index = 0; index < ((ArrayList)view.coupons.get(cartitem.shopId)).size(); index++)
                    {
                        CouponItem coupon = (CouponItem)((ArrayList)view.coupons.get(cartitem.shopId)).get(index);
                        if(coupon.selected)
                        {
                            switch(coupon.type)
                            {
                            // Type 0 shows a fixed string, keeps the shipping options visible and
                            // fills them, and records -1 as the selected coupon id.
                            case 0:
                                holder.couponView.setText(activity.getResources().getString(2131165678));
                                holder.shippingOptionsLayout.setVisibility(View.VISIBLE);
                                view.fillShippingOptions((List)view.shippingOptions.get(Integer.valueOf(cartitem.shopId)), holder.shippingOptionsLayout);
                                WeShopOrderCartView.setSelectedCoupon(view, -1);
                                couponSelected = true;
                                continue;

                            // Type 1 hides the shipping options and shows the coupon value
                            // followed by a suffix string, recording the coupon's id.
                            case 1:
                                holder.shippingOptionsLayout.setVisibility(View.GONE);
                                holder.couponView.setText((new StringBuilder(String.valueOf(coupon.value.text))).append(activity.getResources().getString(2131165675)).toString());
                                WeShopOrderCartView.setSelectedCoupon(view, coupon.id);
                                couponSelected = true;
                                continue;

                            // Type 3 does the same with a different suffix, then reaches the flag
                            // below through break instead of continue.
                            case 3:
                                holder.shippingOptionsLayout.setVisibility(View.GONE);
                                holder.couponView.setText((new StringBuilder(String.valueOf(coupon.value.text))).append(activity.getResources().getString(2131165676)).toString());
                                WeShopOrderCartView.setSelectedCoupon(view, coupon.id);
                                break;

                            default:
                                break;
                            }
                            // Reached for type 3 and for unknown types, so a selected coupon of
                            // any type leaves couponSelected true.
                            couponSelected = true;
                        }
                    }
                } else
                {
                    holder.couponRow.setVisibility(View.GONE);
                    couponSelected = false;
                }
                // With no selected coupon, or an empty coupon list, the text depends on the
                // shipping list. With 2 or more entries the options are filled and one string is
                // shown; with exactly 1 entry a different string is shown.
                if(!couponSelected)
                {
                    if(((ArrayList)view.shippingOptions.get(cartitem.shopId)).size() > 1)
                    {
                        holder.couponView.setText(activity.getResources().getString(2131165678));
                        view.fillShippingOptions((List)view.shippingOptions.get(Integer.valueOf(cartitem.shopId)), holder.shippingOptionsLayout);
                    } else
                    {
                        holder.couponView.setText(activity.getResources().getString(2131165663));
                    }
                }
            } else
            {
                // Hiding all three sections also resets a recycled row that showed them.
                holder.shippingOptionsLayout.setVisibility(View.GONE);
                holder.shippingRow.setVisibility(View.GONE);
                holder.couponRow.setVisibility(View.GONE);
            }
            holder.couponRow.setOnClickListener(new CartOrderClickListener(this, cartitem));
            // Only 0 hides the remark, and any other value shows it; showTag below works the same
            // way.
            if(cartitem.showRemark == 0)
            {
                holder.remarkView.setVisibility(View.GONE);
            } else
            {
                holder.remarkView.setVisibility(View.VISIBLE);
                holder.remarkView.setText(cartitem.remark);
            }
            if(cartitem.showTag == 0)
            {
                holder.tagView.setVisibility(View.GONE);
            } else
            {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText(cartitem.tag);
            }
        }
        return convertView;
    }

    /**
     * CartOrderClickListener reads this field to reach the cart view's collections and coupon
     * dialog.
     */
    final WeShopOrderCartView view;
    private BaseActivity activity;
    private LayoutInflater inflater;
    private ArrayList items;
    /**
     * Index of the shop row whose message field takes focus after binding; -1, set in the
     * constructor, means none.
     */
    int focusPosition;
}
