/*
 * Wraps the shop-home view's refreshData call in a Runnable, so it can be passed to a handler or a
 * thread.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

public final class ShopHomeRefreshTask implements Runnable {
   private WeShopShopHomeView shopHomeView;

   public ShopHomeRefreshTask(WeShopShopHomeView shopHomeView) {
      this.shopHomeView = shopHomeView;
   }

   @Override
   public final void run() {
      WeShopShopHomeView.refreshData(this.shopHomeView);
   }
}
