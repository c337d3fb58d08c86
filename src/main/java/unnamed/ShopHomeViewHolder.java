/*
 * Caches the views of both cells in a shop-home row, so ShopHomeAdapter.getView can rebind a
 * recycled row without finding each view again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

public final class ShopHomeViewHolder {
   ImageView leftImage;
   RelativeLayout leftImageBox;
   TextView leftPrice;
   TextView leftTitle;
   LinearLayout leftItemLayout;
   ImageView rightImage;
   RelativeLayout rightImageBox;
   TextView rightPrice;
   TextView rightTitle;
   LinearLayout rightItemLayout;

   ShopHomeViewHolder(WeShopShopHomeView shopHomeView) {
   }
}
