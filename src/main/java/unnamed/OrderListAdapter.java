/*
 * Adapts a list of order groups to rows of the order list. Each row shows the group's title, code
 * and date, the first order item's image and subtitle, a count of items, and up to two action
 * buttons. Each button gets a listener that keeps this adapter and the group. Rows are inflated
 * once and then recycled through a view holder kept in the view's tag. OrderListUpdateRunnable
 * replaces the items field and notifies the adapter when more pages arrive.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter {
	final WeShopMyOrderView view;
	BaseActivity activity;
	/**
	 * The list is shared with the caller, not copied. OrderListUpdateRunnable appends to the
	 * view's order list and assigns that same list here, so getCount sees added groups after
	 * notifyDataSetChanged.
	 */
	java.util.ArrayList items = new ArrayList();
	private LayoutInflater layoutInflater;

	public OrderListAdapter(WeShopMyOrderView view,BaseActivity baseActivity,AdapterBinder adapterBinder, ArrayList items) {
		 super(baseActivity, adapterBinder, items);
		this.view = view;
		activity = baseActivity;
	    layoutInflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    this.items = items;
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
	public final long getItemId(int id) {
		// The position itself serves as the id.
		return id;
	}

	@Override  
    public final View getItemView(int position, View convertView, ViewGroup parent) {  
		OrderItemViewHolder orderItemViewHolder;
		View inflate = convertView;
		OrderGroup orderGroup = (OrderGroup)items.get(position);
        // Only a non-null group with a positive count and at least one order item is bound; any
        // other group gets the recycled view back unchanged.
        if (orderGroup != null && orderGroup.count > 0 && orderGroup.orderItems != null && orderGroup.orderItems.size() > 0) {
            // A view without a holder tag is inflated fresh, so only rows built here are reused.
            if (inflate == null || inflate.getTag() == null) {
               orderItemViewHolder = new OrderItemViewHolder(this.view);
                inflate = layoutInflater.inflate(R.layout.weshop_order_item, null);
                orderItemViewHolder.titleText = (TextView) inflate.findViewById(R.id.OrderItemTitle);
                orderItemViewHolder.imageView = (ImageView) inflate.findViewById(R.id.OrderItemImage);
                orderItemViewHolder.codeText = (TextView) inflate.findViewById(R.id.OrderItemCode);
                orderItemViewHolder.subtitleText = (TextView) inflate.findViewById(R.id.OrderItemSubtitle);
                orderItemViewHolder.dateText = (TextView) inflate.findViewById(R.id.OrderItemDate);
                orderItemViewHolder.countText = (TextView) inflate.findViewById(R.id.OrderItemCount);
                orderItemViewHolder.firstActionButton = (TextView) inflate.findViewById(R.id.OrderItemFirstAction);
                orderItemViewHolder.secondActionButton = (TextView) inflate.findViewById(R.id.OrderItemSecondAction);
                inflate.setTag(orderItemViewHolder);
            } else {
                orderItemViewHolder = (OrderItemViewHolder) inflate.getTag();
            }
            orderItemViewHolder.titleText.setText(orderGroup.title);
            this.activity.imageLoader.loadImage(this.activity, ImageUrlBuilder.buildImageUrl(this.activity, orderGroup.orderItems.get(0).imageUrl, 0, 0), orderItemViewHolder.imageView, 0, 0, null, 0);
            orderItemViewHolder.codeText.setText(orderGroup.code);
            orderItemViewHolder.subtitleText.setText(orderGroup.orderItems.get(0).subtitle);
            orderItemViewHolder.dateText.setText(orderGroup.date.getText());
            // The template's "#" is replaced by the number of order items; for example, a template
            // "# items" with three items reads "3 items".
            orderItemViewHolder.countText.setText(this.activity.getString(R.string.order_group_items_tmpl).replace("#", String.valueOf(orderGroup.orderItems.size())));
            // The first button needs at least one action.
            if (orderGroup.actions == null || orderGroup.actions.size() <= 0) {
                orderItemViewHolder.firstActionButton.setVisibility(View.GONE);
            } else {
                orderItemViewHolder.firstActionButton.setVisibility(View.VISIBLE);
                orderItemViewHolder.firstActionButton.setText(orderGroup.actions.get(0).title);
                orderItemViewHolder.firstActionButton.setOnClickListener(new OrderFirstActionListener(this, orderGroup));
            }

            // The second button needs two actions. Each button sets its visibility both ways
            // because a recycled row may still show buttons from an earlier group.
            if (orderGroup.actions == null || orderGroup.actions.size() < 2) {
                orderItemViewHolder.secondActionButton.setVisibility(View.GONE);
            } else {
                orderItemViewHolder.secondActionButton.setVisibility(View.VISIBLE);
                orderItemViewHolder.secondActionButton.setText(orderGroup.actions.get(1).title);
                orderItemViewHolder.secondActionButton.setOnClickListener(new OrderSecondActionListener(this, orderGroup));
            }
            // A click on the row itself goes to OrderItemClickListener for the same group.
            inflate.setOnClickListener(new OrderItemClickListener(this, orderGroup));
        }
        return inflate;
    }
}
