/*
 * Sends a tap on the store section to ActionDispatcher, using the action of the first item in the
 * shop's content; that item list must not be empty.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class ShopSectionClickListener implements View.OnClickListener {
   private ShopInfo info;
   private WeShopUserInfoView userInfoView;

   public ShopSectionClickListener(WeShopUserInfoView userInfoView, ShopInfo info) {
      this.userInfoView = userInfoView;
      this.info = info;
   }

   @Override
   public final void onClick(View view) {
      ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), this.info.content.items.get(0).action, null);
   }
}
