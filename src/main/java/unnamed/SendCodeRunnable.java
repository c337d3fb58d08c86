/*
 * Asks the server to send a login code to the entered phone number and reports a failed status on
 * the login view through SendCodeResultRunnable.
 */
package unnamed;

import java.net.URLEncoder;

import cn.ralrotra.client3767383.BaseActivity;

final class SendCodeRunnable implements Runnable {
    final SendCodeClickListener parent;

    SendCodeRunnable(SendCodeClickListener sendCodeClickListener) {
        this.parent = sendCodeClickListener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = this.parent.loginView.getActivity(parent.loginView);
            String phone = URLEncoder.encode(this.parent.loginView.getPhoneInput(parent.loginView).getText().toString(), "UTF-8");
            String urlPath = UrlBuilder.getBaseUrl(activity, "");
            // With base B and phone 123 this gives
            // "B/weshop/login/WsUserLoginSendPhoneCode.<extension>?phone=123" followed by the
            // common parameters.
            urlPath = ((((urlPath + "/weshop/login/WsUserLoginSendPhoneCode.") + UrlBuilder.extension) + "?phone=") + phone) + UrlBuilder.getCommonParams(activity);
            ActionGroup action = new ActionGroup(HttpClient.request(activity, urlPath, 0, true, false).getJSONObject("StatusInfo"));
            // Success posts nothing; the running countdown is the only visible result.
            if (!action.success) {
                this.parent.loginView.getMainHandler(parent.loginView).post(new SendCodeResultRunnable(this, action));
            }
        } catch (Exception e) {
            // Exceptions are only printed, so no message reaches the user.
            e.printStackTrace();
        }
    }
}
