/*
 * Dispatches the fixed action type given at construction. The type is recorded on the user-info
 * view before dispatch, so UserInfoActivityResultHandler can act on the returning result: 232
 * reloads order counts and 200009 reloads user info.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class UserInfoActionClickListener implements View.OnClickListener {
   private int actionType;
   private WeShopUserInfoView userInfoView;

   public UserInfoActionClickListener(WeShopUserInfoView userInfoView, int actionType) {
      this.userInfoView = userInfoView;
      this.actionType = actionType;
   }

   @Override
   public final void onClick(View view) {
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = this.actionType;
      WeShopUserInfoView.setActionType(this.userInfoView, this.actionType);
      ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), actionItem, null);
   }
}
