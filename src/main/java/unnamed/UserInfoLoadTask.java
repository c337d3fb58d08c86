/*
 * Background reload of the user info, started by UserInfoActivityResultHandler. A successful
 * result is posted to the UI handler as a UserInfoUpdateTask. A refused result is dropped without
 * notice, and exceptions are only printed.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

final class UserInfoLoadTask implements Runnable {
   final UserInfoActivityResultHandler handler;

   UserInfoLoadTask(UserInfoActivityResultHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void run() {
      try {
         UserInfo userInfo = ImageUrlBuilder.loadUserInfo((Context)WeShopUserInfoView.getActivity(this.handler.userInfoView));
         if(userInfo.status.success) {
            WeShopUserInfoView.getUiHandler(this.handler.userInfoView).post(new UserInfoUpdateTask(this, userInfo));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
