/*
 * Supplies the rows of a coupon option list for a WeShopOrderCartView, where each element of the
 * list handed in is a CouponItem shown as a single label. getView inflates a row layout only when
 * no recycled row is given. It keeps the label in a CartItemLabelHolder set as the row's tag, then
 * fills the text from the coupon's type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartItemAdapter extends BaseAdapter
{
    public CartItemAdapter(final WeShopOrderCartView weshordercartview, final Context ctx, final ArrayList list)
    {
        super();
        view = weshordercartview;
        // The list is stored as given, not copied, and getCount and getView read it on every call.
        items = list;
        context = ctx;
        inflater = LayoutInflater.from(context);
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
        // The row position doubles as its id, so ids only stay tied to an item while the list
        // order is unchanged.
        return position;
    }

    @Override
    public final View getView(final int i, final View view1, final ViewGroup viewgroup)
    {
        // Every element must be a CouponItem, or this cast throws ClassCastException.
        final CouponItem couponitem = (CouponItem)items.get(i);
        View view2 = view1;
        CartItemLabelHolder cartitemlabelholder;
        // Only a null convertView leads to inflating; a recycled row brings its holder back
        // through getTag.
        if(view2 == null)
        {
            cartitemlabelholder = new CartItemLabelHolder(view);
            view2 = inflater.inflate(2130903075, null);
            cartitemlabelholder.label = (TextView)view2.findViewById(2131361976);
            view2.setTag(cartitemlabelholder);
        } else
        {
            cartitemlabelholder = (CartItemLabelHolder)view2.getTag();
        }
        cartitemlabelholder.label = (TextView)view2.findViewById(2131361976);
        // Type 1 fills a two-argument format with threshold and value text, type 3 a one-argument
        // format with value text, and type 0 a fixed string; any other type leaves the label as it
        // was.
        if(couponitem.type == 1)
        {
            // The format strings come from the cart view's resources, while the type 0 string
            // comes from the context passed in.
            cartitemlabelholder.label.setText(String.format(view.getResources().getString(2131165673), new Object[] {
                couponitem.threshold.text, couponitem.value.text
            }));
        } else
        if(couponitem.type == 3)
        {
            cartitemlabelholder.label.setText(String.format(view.getResources().getString(2131165674), new Object[] {
                couponitem.value.text
            }));
        } else
        if(couponitem.type == 0)
        {
            cartitemlabelholder.label.setText(context.getResources().getString(2131165677));
        }
        return view2;
    }

    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;
    private WeShopOrderCartView view;
}
