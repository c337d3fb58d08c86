/*
 * One row of the shop-home grid: a left and a right product, either of which may stay null.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

public final class ShopHomeItem {
   public ShopItemInfo leftItem = null;
   public ShopItemInfo rightItem = null;

   public ShopHomeItem(WeShopShopHomeView shopHomeView) {
   }
}
