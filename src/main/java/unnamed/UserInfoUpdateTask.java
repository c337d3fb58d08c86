/*
 * Runs on the UI thread with a freshly loaded user info, stores its store info on the view, then
 * shows or hides the store section.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

final class UserInfoUpdateTask implements Runnable {
   private UserInfoLoadTask task;
   private UserInfo result;

   UserInfoUpdateTask(UserInfoLoadTask task, UserInfo result) {
      this.task = task;
      this.result = result;
   }

   @Override
   public final void run() {
      // Stored even when null, so later reads of the view's store info see that no store is
      // present.
      WeShopUserInfoView.setStoreInfo(this.task.handler.userInfoView, this.result.storeInfo);
      // The store section shows only when storeInfo and its shop are both present. Otherwise it is
      // set to GONE.
      if(WeShopUserInfoView.getStoreInfo(this.task.handler.userInfoView) != null && WeShopUserInfoView.getStoreInfo(this.task.handler.userInfoView).shop != null) {
         WeShopUserInfoView.getStoreLayout(this.task.handler.userInfoView).setVisibility(View.VISIBLE);
         // showShop gets the shop and its details from the value stored just above.
         this.task.handler.userInfoView.showShop(WeShopUserInfoView.getStoreInfo(this.task.handler.userInfoView).shop, WeShopUserInfoView.getStoreInfo(this.task.handler.userInfoView).shop.details);
      } else {
         WeShopUserInfoView.getStoreLayout(this.task.handler.userInfoView).setVisibility(View.GONE);
      }

   }
}
