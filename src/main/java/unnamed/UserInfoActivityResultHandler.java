/*
 * Reacts to any result for request 60234 on the user-info screen. A result of 10099 whose data
 * sets "isFromUserInfo" closes the screen. Then the last recorded action type decides what
 * reloads: 232 reloads the order counts, and 200009 starts a background reload of the user info.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class UserInfoActivityResultHandler implements ActivityResultListener {
   final WeShopUserInfoView userInfoView;

   public UserInfoActivityResultHandler(WeShopUserInfoView userInfoView) {
      this.userInfoView = userInfoView;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if(requestCode == 60234) {
         if(resultCode == 10099 && data != null && data.getBooleanExtra("isFromUserInfo", false)) {
            WeShopUserInfoView.getActivity(this.userInfoView).finish();
         }

         // These checks still run when the screen was just told to finish above.
         if(WeShopUserInfoView.getActionType(this.userInfoView) == 232) {
            WeShopUserInfoView.loadOrderCount(this.userInfoView);
         }

         if(WeShopUserInfoView.getActionType(this.userInfoView) == 200009) {
            Thread thread = new Thread(new UserInfoLoadTask(this));
            thread.start();
         }
      }

   }
}
