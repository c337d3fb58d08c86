/*
 * Opens the order list filtered by "FilterType=6" through MyOrderTask. Action type 232 is recorded
 * first, so that UserInfoActivityResultHandler reloads the order counts on a request-60234 result.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class UserInfoFilterClickListener implements View.OnClickListener {
   private WeShopUserInfoView userInfoView;

   public UserInfoFilterClickListener(WeShopUserInfoView userInfoView) {
      this.userInfoView = userInfoView;
   }

   @Override
   public final void onClick(View view) {
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 232;
      WeShopUserInfoView.setActionType(this.userInfoView, 232);
      actionItem.actionParam = "FilterType=6";
      MyOrderTask task = new MyOrderTask(WeShopUserInfoView.getActivity(this.userInfoView), actionItem, 1, null, null, null);
      task.execute();
   }
}
