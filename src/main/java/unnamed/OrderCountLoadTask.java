/*
 * Background job that requests the order counts from the order-number endpoint. On success it
 * posts an OrderCountUpdateTask to the user-info view's UI handler to show them. A refused
 * response goes to the view's error display with the server message, while exceptions are only
 * printed.
 */
package unnamed;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class OrderCountLoadTask implements Runnable {
   final WeShopUserInfoView userInfoView;

   public OrderCountLoadTask(WeShopUserInfoView userInfoView) {
      this.userInfoView = userInfoView;
   }

   @Override
   public final void run() {
      try {
         BaseActivity activity = WeShopUserInfoView.getActivity(this.userInfoView);
         // The URL is the base URL, the fixed path, the shared extension, "?" and then the common
         // query parameters.
         String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/wsordernumber." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity);
         OrderCountResult result = new OrderCountResult(HttpClient.request(activity, url, 0, true, false));
         if(result.status.success) {
            WeShopUserInfoView.getUiHandler(this.userInfoView).post(new OrderCountUpdateTask(this, result));
         } else {
            WeShopUserInfoView.showError(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView), result.status.message);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
