/*
 * Shows shop products two to a row. Each list element is a ShopHomeItem holding a left and a right
 * product, bound into the left and right cells of one inflated row. Cell height and the requested
 * image size both come from the shop-home view's screen width, so each cell takes about half the
 * screen. Tapping a cell opens its product through LeftItemClickListener or
 * RightItemClickListener. setItems swaps the backing list without notifying observers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
   private LayoutInflater inflater;
   /**
    * Every element must be a ShopHomeItem, since getView casts each one.
    */
   private ArrayList items;
   BaseActivity activity;
   private WeShopShopHomeView shopHomeView;

   public ShopHomeAdapter(WeShopShopHomeView shopHomeView, BaseActivity activity, ArrayList items) {
      this.items = new ArrayList();
      this.shopHomeView = shopHomeView;
      this.activity = activity;
      this.items = items;
      this.inflater = LayoutInflater.from(this.activity);
   }

   /**
    * Only the reference is replaced; no change notification is sent here.
    */
   public final void setItems(ArrayList items) {
      this.items = items;
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // Both products are read before any view work; a null row element would throw here.
      ShopItemInfo leftItem = ((ShopHomeItem)this.items.get(position)).leftItem;
      ShopItemInfo rightItem = ((ShopHomeItem)this.items.get(position)).rightItem;
      ShopHomeViewHolder holder;
      // Only a null convertView is inflated; a recycled one must already carry a
      // ShopHomeViewHolder tag.
      if(convertView == null) {
         holder = new ShopHomeViewHolder(this.shopHomeView);
         convertView = this.inflater.inflate(R.layout.shop_home_item, (ViewGroup)null);
         holder.leftItemLayout = (LinearLayout)convertView.findViewById(R.id.shop_left_item);
         holder.leftImage = (ImageView)convertView.findViewById(R.id.shop_left_image);
         holder.leftTitle = (TextView)convertView.findViewById(R.id.shop_left_title);
         holder.leftPrice = (TextView)convertView.findViewById(R.id.shop_left_price);
         holder.leftImageBox = (RelativeLayout)convertView.findViewById(R.id.shop_left_image_box);
         holder.rightImageBox = (RelativeLayout)convertView.findViewById(R.id.shop_right_image_box);
         holder.rightItemLayout = (LinearLayout)convertView.findViewById(R.id.shop_right_item);
         holder.rightImage = (ImageView)convertView.findViewById(R.id.shop_right_image);
         holder.rightTitle = (TextView)convertView.findViewById(R.id.shop_right_title);
         holder.rightPrice = (TextView)convertView.findViewById(R.id.shop_right_price);
         convertView.setTag(holder);
      } else {
         holder = (ShopHomeViewHolder)convertView.getTag();
      }

      if(leftItem == null) {
         // A row without a left product shows neither cell.
         holder.leftItemLayout.setVisibility(View.INVISIBLE);
         holder.rightItemLayout.setVisibility(View.INVISIBLE);
      } else {
         // VISIBLE is set explicitly because a recycled row may have been hidden by an earlier
         // bind of a row with no left product.
         holder.leftItemLayout.setVisibility(View.VISIBLE);
         RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams)holder.leftImage.getLayoutParams();
         LinearLayout.LayoutParams leftBoxParams = (LinearLayout.LayoutParams)holder.leftImageBox.getLayoutParams();
         // Cell height is (screen width - 30dp) / 2 with integer division. For example, a 1080px
         // screen at 3x density, where 30dp is 90px, gives (1080 - 90) / 2 = 495px, and the box
         // and image get the same height.
         leftImageParams.height = (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 30.0F)) / 2;
         leftBoxParams.height = (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 30.0F)) / 2;
         holder.leftImageBox.setLayoutParams(leftBoxParams);
         holder.leftImage.setLayoutParams(leftImageParams);
         // Only the product's first image is loaded, so its image list must not be empty. Both
         // size arguments are (screen width - 15dp) / 2; for example, (1080 - 45) / 2 = 517px at
         // 3x, a little larger than the 495px box.
         this.activity.imageLoader.loadImage(this.activity, ImageUrlBuilder.buildImageUrl(this.activity, leftItem.images.get(0), (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2), holder.leftImage, null, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2, null, 0);
         holder.leftTitle.setText(leftItem.title);
         holder.leftPrice.setText(leftItem.price.getText());
         // A new listener per bind so a recycled cell opens the product it now shows.
         holder.leftItemLayout.setOnClickListener(new LeftItemClickListener(this, leftItem));
         if(rightItem == null) {
            // INVISIBLE, unlike GONE, keeps the empty right cell's space in the layout.
            holder.rightItemLayout.setVisibility(View.INVISIBLE);
         } else {
            // The right cell repeats the left cell's sizing, image request and binding with its
            // own views.
            holder.rightItemLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams rightImageParams = (RelativeLayout.LayoutParams)holder.rightImage.getLayoutParams();
            LinearLayout.LayoutParams rightBoxParams = (LinearLayout.LayoutParams)holder.rightImageBox.getLayoutParams();
            rightImageParams.height = (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 30.0F)) / 2;
            rightBoxParams.height = (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 30.0F)) / 2;
            holder.rightImageBox.setLayoutParams(rightBoxParams);
            holder.rightImage.setLayoutParams(rightImageParams);
            this.activity.imageLoader.loadImage(this.activity, ImageUrlBuilder.buildImageUrl(this.activity, rightItem.images.get(0), (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2), holder.rightImage, null, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2, null, 0);
            holder.rightTitle.setText(rightItem.title);
            holder.rightPrice.setText(rightItem.price.getText());
            holder.rightItemLayout.setOnClickListener(new RightItemClickListener(this, rightItem));
         }
      }

      return convertView;
   }
}
