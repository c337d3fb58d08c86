/*
 * Supplies coupon option rows for the order submit view, where each element of the list handed in
 * is a CouponItem shown as one label. getView reuses a given row and its SubmitItemHolder tag. It
 * inflates coupon_option_item only when no row is passed, then fills the label from the coupon
 * type using strings from the submit view's resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class SubmitItemAdapter extends BaseAdapter
{
    public SubmitItemAdapter(final WeShopOrderSubmitView weshoporderview, final Context ctx, final ArrayList list)
    {
        super();
        owner = weshoporderview;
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
        // The position doubles as the id, so an id matches an item only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public final View getView(final int i, final View view, final ViewGroup viewgroup)
    {
        // Every element must be a CouponItem, or this cast throws ClassCastException.
        final CouponItem couponitem = (CouponItem)items.get(i);
        View view1 = view;
        SubmitItemHolder submititemholder;
        if(view1 == null)
        {
            submititemholder = new SubmitItemHolder(owner);
            view1 = inflater.inflate(R.layout.coupon_option_item, null);
            submititemholder.label = (TextView)view1.findViewById(R.id.label);
            view1.setTag(submititemholder);
        } else
        {
            submititemholder = (SubmitItemHolder)view1.getTag();
        }
        // The label is looked up again on every bind, even when a recycled holder already has it.
        submititemholder.label = (TextView)view1.findViewById(R.id.label);
        // Type 1 fills two format arguments (threshold, value), type 3 fills one (value), and type
        // 0 uses a fixed string. Other types clear the label a recycled row may still show.
        if(couponitem.type == 1)
        {
            // With threshold text 100 and value text 10, those fill the string's first and second
            // format arguments in that order.
            submititemholder.label.setText(String.format(owner.getResources().getString(R.string.coupon_option_threshold), new Object[] {
                couponitem.threshold.text, couponitem.value.text
            }));
        } else
        if(couponitem.type == 3)
        {
            submititemholder.label.setText(String.format(owner.getResources().getString(R.string.coupon_option_value), new Object[] {
                couponitem.value.text
            }));
        } else
        if(couponitem.type == 0)
        {
            // This string comes from the context's resources, while the two format strings come
            // from the submit view's.
            submititemholder.label.setText(context.getResources().getString(R.string.coupon_option_none));
        } else
        {
            submititemholder.label.setText("");
        }
        return view1;
    }

    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;
    private WeShopOrderSubmitView owner;
}
