/*
 * Loads the user's avatar into the user-info view's avatar image, requested and shown at 70dp in
 * pixels, e.g. 210px on a 3x screen. It reads the view's stored user info when it runs, so that
 * info must be set before then.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class UserInfoRefreshTask implements Runnable {
   private WeShopUserInfoView userInfoView;

   public UserInfoRefreshTask(WeShopUserInfoView userInfoView) {
      this.userInfoView = userInfoView;
   }

   @Override
   public final void run() {
      WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.userInfoView), ImageUrlBuilder.buildImageUrl(WeShopUserInfoView.getActivity(this.userInfoView), WeShopUserInfoView.getUserInfo(this.userInfoView).avatarUrl, DensityUtil.dpToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F)), WeShopUserInfoView.getAvatarView(this.userInfoView), null, DensityUtil.dpToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), DensityUtil.dpToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), null, 0);
   }
}
