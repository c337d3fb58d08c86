/*
 * Runs on the UI thread, posted by OrderCountLoadTask, to show one fetched set of order counts. It
 * hides the loading view, then sets five count badges on the user-info view from the matching
 * fields of the result.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopUserInfoView;

final class OrderCountUpdateTask implements Runnable {
   private OrderCountLoadTask task;
   private OrderCountResult response;

   OrderCountUpdateTask(OrderCountLoadTask task, OrderCountResult response) {
      this.task = task;
      this.response = response;
   }

   @Override
   public final void run() {
      // The loading indicator is hidden before any badge changes.
      WeShopUserInfoView.getLoadingView(this.task.userInfoView).setVisibility(View.GONE);
      // Each badge shows only for a positive count. Zero or a negative value hides it (GONE),
      // so no "0" badge appears. The same rule applies to all five counts.
      if(this.response.firstCount > 0) {
         WeShopUserInfoView.getFirstCountView(this.task.userInfoView).setVisibility(View.VISIBLE);
         // Appending "" turns the int into its decimal text, e.g. 3 becomes "3". Passing a bare
         // int to setText would be read as a string resource id.
         WeShopUserInfoView.getFirstCountView(this.task.userInfoView).setText(this.response.firstCount + "");
      } else {
         // GONE also gives up the badge's space, so a badge shown by an earlier update disappears
         // when its count drops to zero.
         WeShopUserInfoView.getFirstCountView(this.task.userInfoView).setVisibility(View.GONE);
      }

      if(this.response.secondCount > 0) {
         WeShopUserInfoView.getSecondCountView(this.task.userInfoView).setVisibility(View.VISIBLE);
         WeShopUserInfoView.getSecondCountView(this.task.userInfoView).setText(this.response.secondCount + "");
      } else {
         WeShopUserInfoView.getSecondCountView(this.task.userInfoView).setVisibility(View.GONE);
      }

      if(this.response.thirdCount > 0) {
         WeShopUserInfoView.getThirdCountView(this.task.userInfoView).setVisibility(View.VISIBLE);
         WeShopUserInfoView.getThirdCountView(this.task.userInfoView).setText(this.response.thirdCount + "");
      } else {
         WeShopUserInfoView.getThirdCountView(this.task.userInfoView).setVisibility(View.GONE);
      }

      if(this.response.fourthCount > 0) {
         WeShopUserInfoView.getFourthCountView(this.task.userInfoView).setVisibility(View.VISIBLE);
         WeShopUserInfoView.getFourthCountView(this.task.userInfoView).setText(this.response.fourthCount + "");
      } else {
         WeShopUserInfoView.getFourthCountView(this.task.userInfoView).setVisibility(View.GONE);
      }

      if(this.response.fifthCount > 0) {
         WeShopUserInfoView.getFifthCountView(this.task.userInfoView).setVisibility(View.VISIBLE);
         WeShopUserInfoView.getFifthCountView(this.task.userInfoView).setText(this.response.fifthCount + "");
      } else {
         WeShopUserInfoView.getFifthCountView(this.task.userInfoView).setVisibility(View.GONE);
      }

   }
}
