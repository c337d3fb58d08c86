package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class ShopSectionClickListener implements View.OnClickListener {
   private ShopInfo section;
   private WeShopUserInfoView userInfoView;

   public ShopSectionClickListener(WeShopUserInfoView userInfoView, ShopInfo section) {
      this.userInfoView = userInfoView;
      this.section = section;
   }

   @Override
   public final void onClick(View view) {
      // Only the first item's action is dispatched. The section content must hold at least one
      // item.
      ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), this.section.content.items.get(0).action, null);
   }
}
