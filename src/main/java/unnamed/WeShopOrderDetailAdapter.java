/*
 * Feeds an order's item list to a list view. Each position becomes a goods row when its item has
 * goodsInfo, and a summary row otherwise. A goods row shows the image, an optional badge, title,
 * subtitle, price, quantity and up to two action buttons, with clicks going to
 * ItemActionClickListener and OrderItemClickListener. A summary row takes its text from the
 * order's price and freight summaries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopOrderDetailPage;

public final class WeShopOrderDetailAdapter extends BaseAdapter {
   private LayoutInflater inflater;
   BaseActivity activity;
   private OrderDetailInfo orderData;  

   public WeShopOrderDetailAdapter(WeShopOrderDetailPage orderDetailPage, BaseActivity activity, OrderDetailInfo orderInfo)
   {
	   this.activity = activity;
	   // The inflater comes from the activity's system service and is reused for every row.
	   this.inflater = ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	   this.orderData = orderInfo;
   }
	
	// 返回个数
	public final int getCount() {
		// Counts every item, summary rows included, so orderData and its items must be non-null.
		return orderData.items.size();
	}

	// 返回当前对象
	public final Object getItem(int position) {
		return orderData.items.get(position);
	}

	// 返回id
	public final long getItemId(int position) {
		// The position is used as the id.
		return position;
	}

	// 显示需要现实的列表
	public final View getView(int position, View convertView, ViewGroup parent) {

		// 从列表中取出对应位置的item
		OrderItem item = orderData.items.get(position);

		// 判断item是否为空
		if (item != null) {
			// goodsInfo decides the row type. When it is absent, the row shows the order's
			// summaries rather than anything from item.
			if (item.goodsInfo != null) {
				OrderItemHolder contentHolder;
				// 没填充过的初始化
				if (convertView == null || convertView.getTag() == null) {
					contentHolder = new OrderItemHolder(this);
					convertView = inflater.inflate(R.layout.order_detail_goods_item,null);
					contentHolder.logoView = (ImageView)convertView.findViewById(R.id.iv_goods_logo); /*cover image*/
					contentHolder.labelView = (TextView)convertView.findViewById(R.id.tv_goods_label);/*表示的是商品的tag*/ 
					contentHolder.titleView = (TextView)convertView.findViewById(R.id.tv_goods_title);/*表示的是商品的名称*/
					contentHolder.descriptionView = (TextView)convertView.findViewById(R.id.tv_goods_description);/*表示的是商品的描述*/
					contentHolder.priceView = (TextView)convertView.findViewById(R.id.tv_goods_price);/*表示的是商品的原价*/
					contentHolder.numberView = (TextView)convertView.findViewById(R.id.tv_goods_number);/*表示的是商品的数量*/
					contentHolder.firstActionView = (TextView)convertView.findViewById(R.id.btn_pay_action);
					contentHolder.secondActionView = (TextView)convertView.findViewById(R.id.btn_cancel_action);
				} else {
					contentHolder = (OrderItemHolder)convertView.getTag();
				}
				// 填充数据
				activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity,
						item.imageUrl, 0, 0),contentHolder.logoView, 0, 0, null, 0);
				//设置商品的标签
				if(item.badgeText!=null&&!item.badgeText.equals(""))
				{
					contentHolder.labelView.setVisibility(View.VISIBLE);
					contentHolder.labelView.setText(item.badgeText);
				}else{
					contentHolder.labelView.setVisibility(View.GONE);
				}
				//设置商品的标题
				contentHolder.titleView.setText(item.title);
				//设置商品的描述
				contentHolder.descriptionView.setText(item.subtitle);
				//设置商品的原价
				contentHolder.priceView.setText(item.price.getText());
				//设置商品数量
				contentHolder.numberView.setText(activity.getString(R.string.order_quantity_prefix)+item.quantity);
				
				//设置按钮
				if(item.actions!=null)
				{
					if(item.actions.size()>0&&item.actions.get(0)!=null)
					{
						contentHolder.firstActionView.setVisibility(View.VISIBLE);
						contentHolder.firstActionView.setText(item.actions.get(0).title);
						// Action types 244 and 245 get the light background and secondary text
						// colour. Every other type gets the standard background with white text.
						if(item.actions.get(0).actionType==244||item.actions.get(0).actionType==245)
						{
							contentHolder.firstActionView.setBackgroundResource(R.drawable.order_action_bg_light);
							contentHolder.firstActionView.setTextColor(activity.getResources().getColor(R.color.text_secondary));
						}else{
							contentHolder.firstActionView.setBackgroundResource(R.drawable.order_action_bg);
							contentHolder.firstActionView.setTextColor(Color.WHITE);
						}
						// The listener gets the item and slot index 0, and the second button below
						// passes 1.
						contentHolder.firstActionView.setOnClickListener(new ItemActionClickListener(this, item, 0));
					}else{
						contentHolder.firstActionView.setVisibility(View.GONE);
					}
					
					if(item.actions.size()>1&&item.actions.get(1)!=null)
					{
						contentHolder.secondActionView.setVisibility(View.VISIBLE);
						contentHolder.secondActionView.setText(item.actions.get(1).title);
						if(item.actions.get(1).actionType==244||item.actions.get(1).actionType==245)
						{
							contentHolder.secondActionView.setBackgroundResource(R.drawable.order_action_bg_light);
							contentHolder.secondActionView.setTextColor(activity.getResources().getColor(R.color.text_secondary));
						}else{
							contentHolder.secondActionView.setBackgroundResource(R.drawable.order_action_bg);
							contentHolder.secondActionView.setTextColor(Color.WHITE);
						}
						contentHolder.secondActionView.setOnClickListener(new ItemActionClickListener(this, item, 1));
					}else{
						contentHolder.secondActionView.setVisibility(View.GONE);
					}
				}else{
					contentHolder.firstActionView.setVisibility(View.GONE);
					contentHolder.secondActionView.setVisibility(View.GONE);
				}
				// A new click listener is set on each bind, so a reused row always points at its
				// current item.
				convertView.setOnClickListener(new OrderItemClickListener(this, item));
			} else {
				SummaryHolder summaryHolder;
				
				if(convertView==null||convertView.getTag()==null)
				{
					summaryHolder = new SummaryHolder(this);
					convertView = inflater.inflate(R.layout.order_detail_summary_item,null);
					summaryHolder.originalPriceLabelView = (TextView)convertView.findViewById(R.id.tv_original_price_txt);
					summaryHolder.originalPriceView = (TextView)convertView.findViewById(R.id.tv_original_price);
					summaryHolder.goodsPriceView = (TextView)convertView.findViewById(R.id.tv_goods_price);
					summaryHolder.freightLabelView = (TextView)convertView.findViewById(R.id.tv_freight_tax_txt);
					summaryHolder.freightView = (TextView)convertView.findViewById(R.id.tv_freight_tax);
				}else{
					summaryHolder = (SummaryHolder)convertView.getTag();
				}
				// Every summary row shows the same order-level values: the price label and value,
				// extraValue in the goods price field, then the freight label and value.
				summaryHolder.originalPriceLabelView.setText(this.orderData.priceSummary.text);
				summaryHolder.originalPriceView.setText(this.orderData.priceSummary.value);
				summaryHolder.goodsPriceView.setText(this.orderData.priceSummary.extraValue);
				summaryHolder.freightLabelView.setText(this.orderData.freightSummary.text);
				summaryHolder.freightView.setText(this.orderData.freightSummary.value);
			}
		}
		return convertView;
	}
}
