/*
 * Turns a list of CouponItem objects into list rows and picks one of three layouts from the
 * coupon's status and its orderId. Status 1 and 3 coupons without an order use list_coupon, and
 * status 2 coupons without an order use list_coupon_s. Any coupon with a non-zero orderId uses
 * list_coupon_detail, whose two action views get click listeners that forward the orderId to
 * MyCouponActivity. Each layout keeps its own holder type in the view tag. A recycled row is
 * reused only when its tag is the matching holder class; otherwise a new row is inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.MyCouponActivity;

import java.util.ArrayList;
import cn.ralrotra.client3767383.R;

/**
 * 我的优惠券列表，自定义适配器
 */
public final class CouponListAdapter extends BaseAdapter {
	/**
	 * Untyped list, so every element must be a CouponItem or the cast in getView throws
	 * ClassCastException. The list is kept by reference, so changes made to it appear after
	 * notifyDataSetChanged.
	 */
	private ArrayList coupons;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the click listeners can reach MyCouponActivity through the adapter.
	 */
	final MyCouponActivity activity;

	public CouponListAdapter(final MyCouponActivity activity, Context context, ArrayList coupons) {
		super();
		this.activity = activity;
		this.coupons = coupons;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return this.coupons.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.coupons.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids are not tied to a particular coupon.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		CouponItem coupon = (CouponItem) this.coupons.get(position);
		// Any status other than 1, 2 or 3 falls to default, which returns the offered view as
		// given without binding anything.
		switch (coupon.status) {
		default:
			return view;
		case 1:
		case 3:
			// A zero orderId picks the compact layout. Any other value, for example 15, picks the
			// detail layout with action buttons.
			if (coupon.orderId == 0) { // 简单视图
				CouponViewHolder simpleViewHolder = null;
				// The instanceof check matters because compact and detail rows share this list. A
				// recycled detail row must not be cast to CouponViewHolder, so it is inflated anew
				// instead.
				if (view != null && view.getTag() != null && view.getTag() instanceof CouponViewHolder) {
					simpleViewHolder = (CouponViewHolder) view.getTag();
				} else {
					simpleViewHolder = new CouponViewHolder(activity);
					view = inflater.inflate(R.layout.list_coupon, null);
					simpleViewHolder.icon = ((ImageView) view.findViewById(R.id.list_coupon_icon));
					simpleViewHolder.title = ((TextView) view.findViewById(R.id.list_coupon_title));
					simpleViewHolder.subtitle = ((TextView) view.findViewById(R.id.list_coupon_subtitle));
					simpleViewHolder.price = ((TextView) view.findViewById(R.id.list_coupon_price));
					simpleViewHolder.date = ((TextView) view.findViewById(R.id.list_coupon_date));
					view.setTag(simpleViewHolder);
				}
				simpleViewHolder.title.setText(coupon.name);
				if (coupon.label != null) {
					simpleViewHolder.subtitle.setText(coupon.label.getText());
				}
				if (coupon.discount != null) {
					simpleViewHolder.price.setVisibility(View.VISIBLE);
					// coupon_content is a format string filled with discount.value. The price view
					// is hidden when there is no discount, so a recycled row shows no old amount.
					simpleViewHolder.price.setText(String.format(this.activity.getResources().getString(R.string.coupon_content), coupon.discount.value));
				} else {
					simpleViewHolder.price.setVisibility(View.GONE);
				}
				if (coupon.hasTimeLimit) {
					// Every '-' in the stored dates becomes '.', and the two dates are then joined
					// with '-'. For example, 1-2 and 3-4 are shown as 1.2-3.4.
					String useStart = coupon.startDate.replace("-", ".");
					String useEnd = coupon.endDate.replace("-", ".");
					simpleViewHolder.date.setText(context.getResources().getString(R.string.coupon_use_time) + useStart + "-" + useEnd);
				} else {
					// A coupon without a time limit gets the same use-time prefix followed by the
					// forever text.
					simpleViewHolder.date.setText(context.getResources().getString(R.string.coupon_use_time) + context.getResources().getString(R.string.coupon_forever));
				}
				if (coupon.status == 1) {
					// The icon depends on the status: status 1 gets the usable image and status 3
					// the deactivated one.
					simpleViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.list_coupon_usable));
					return view;
				} else if (coupon.status == 3) {
					simpleViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.list_coupon_deactivate));
					return view;
				}
				return view;
			} else { // 详细视图
				CouponDetailViewHolder detailViewHolder = null;
				if (view != null && view.getTag() != null && view.getTag() instanceof CouponDetailViewHolder) {
					detailViewHolder = (CouponDetailViewHolder) view.getTag();
				} else {
					detailViewHolder = new CouponDetailViewHolder(activity);
					view = inflater.inflate(R.layout.list_coupon_detail, null);
					detailViewHolder.icon = ((ImageView) view.findViewById(R.id.list_coupon_icon));
					detailViewHolder.title = ((TextView) view.findViewById(R.id.list_coupon_title));
					detailViewHolder.statusView = ((TextView) view.findViewById(R.id.list_coupon_subtitle));
					detailViewHolder.price = ((TextView) view.findViewById(R.id.list_coupon_price));
					detailViewHolder.subtitle = ((TextView) view.findViewById(R.id.listDetailSubtitle));
					detailViewHolder.primaryAction = ((TextView) view.findViewById(R.id.listDetailPrimaryAction));
					detailViewHolder.secondaryAction = ((TextView) view.findViewById(R.id.listDetailSecondaryAction));
					detailViewHolder.badgeView = ((TextView) view.findViewById(R.id.listDetailBadgeView));
					view.setTag(detailViewHolder);
				}
				// 设置内容
				detailViewHolder.title.setText(coupon.name);
				if (coupon.status == 1) {
					detailViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.list_coupon_usable));
				} else if (coupon.status == 3) {
					detailViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.list_coupon_deactivate));
				}
				if (coupon.label != null) {
					detailViewHolder.statusView.setText(coupon.label.getText());
				}
				// coupon_content_detail is filled with orderNo and then orderInfo, in that order.
				detailViewHolder.price.setText(String.format(this.activity.getResources().getString(R.string.coupon_content_detail), coupon.orderNo, coupon.orderInfo));
				// The remark is written only when it is non-null and non-empty.
				if ((coupon.remark != null) && !coupon.remark.equals(""))
					detailViewHolder.subtitle.setText(coupon.remark);
				if (coupon.discount != null) {
					detailViewHolder.badgeView.setVisibility(View.VISIBLE);
					detailViewHolder.badgeView.setText(String.format(this.activity.getResources().getString(R.string.coupon_content), coupon.discount.value));
				} else {
					detailViewHolder.badgeView.setVisibility(View.GONE);
				}
				// 绑定事件
				detailViewHolder.primaryAction.setOnClickListener(new CouponPrimaryClickListener(this, coupon));
				detailViewHolder.secondaryAction.setOnClickListener(new CouponSecondaryClickListener(this, coupon));
				return view;
			}
		// Status 2 rows always use the item_done icon and never show the discount.
		case 2:
			if (coupon.orderId == 0) { // 简单视图
				CouponSimpleViewHolder simpleViewHolder = null;
				if (view != null && view.getTag() != null && view.getTag() instanceof CouponSimpleViewHolder) {
					simpleViewHolder = (CouponSimpleViewHolder) view.getTag();
				} else {
					simpleViewHolder = new CouponSimpleViewHolder(activity);
					view = inflater.inflate(R.layout.list_coupon_s, null);
					simpleViewHolder.icon = ((ImageView) view.findViewById(R.id.list_coupon_icon));
					simpleViewHolder.title = ((TextView) view.findViewById(R.id.list_coupon_title));
					// The compact status-2 layout uses its list_coupon_date view as the status
					// line, which shows the use-time text.
					simpleViewHolder.status = ((TextView) view.findViewById(R.id.list_coupon_date));
					view.setTag(simpleViewHolder);
				}
				simpleViewHolder.title.setText(coupon.name);
				simpleViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.item_done));
				if (coupon.hasTimeLimit) {
					String useStart = coupon.startDate.replace("-", ".");
					String useEnd = coupon.endDate.replace("-", ".");
					simpleViewHolder.status.setText(context.getResources().getString(R.string.coupon_use_time) + useStart + "-" + useEnd);
				} else {
					simpleViewHolder.status.setText(context.getResources().getString(R.string.coupon_use_time) + context.getResources().getString(R.string.coupon_forever));
				}
				return view;
			} else { // 详细视图
				CouponDetailViewHolder detailViewHolder = null;
				if (view != null && view.getTag() != null && view.getTag() instanceof CouponDetailViewHolder) {
					detailViewHolder = (CouponDetailViewHolder) view.getTag();
				} else {
					detailViewHolder = new CouponDetailViewHolder(activity);
					view = inflater.inflate(R.layout.list_coupon_detail, null);
					detailViewHolder.icon = ((ImageView) view.findViewById(R.id.list_coupon_icon));
					detailViewHolder.title = ((TextView) view.findViewById(R.id.list_coupon_title));
					detailViewHolder.statusView = ((TextView) view.findViewById(R.id.list_coupon_subtitle));
					detailViewHolder.price = ((TextView) view.findViewById(R.id.list_coupon_price));
					detailViewHolder.subtitle = ((TextView) view.findViewById(R.id.listDetailSubtitle));
					detailViewHolder.primaryAction = ((TextView) view.findViewById(R.id.listDetailPrimaryAction));
					detailViewHolder.secondaryAction = ((TextView) view.findViewById(R.id.listDetailSecondaryAction));
					detailViewHolder.badgeView = ((TextView) view.findViewById(R.id.listDetailBadgeView));
					view.setTag(detailViewHolder);
				}
				// 设置内容
				detailViewHolder.badgeView.setVisibility(View.GONE);
				detailViewHolder.statusView.setVisibility(View.GONE);
				detailViewHolder.title.setText(coupon.name);
				detailViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.item_done));
				if (coupon.label != null) {
					detailViewHolder.statusView.setText(coupon.label.getText());
				}
				detailViewHolder.price.setText(String.format(this.activity.getResources().getString(R.string.coupon_content_detail), coupon.orderNo, coupon.orderInfo));
				if ((coupon.remark != null) && !coupon.remark.equals("")) {
					detailViewHolder.subtitle.setText(coupon.remark);
				}
				// 绑定事件
				detailViewHolder.primaryAction.setOnClickListener(new CouponItemPrimaryClickListener(this, coupon));
				detailViewHolder.secondaryAction.setOnClickListener(new CouponItemSecondaryClickListener(this, coupon));
				return view;
			}
		}
	}
}
