/*
 * Performs a phone-and-code login off the UI thread: builds the login URL from the two inputs,
 * sends it through HttpClient, and on success stores the user in MyApplication before posting
 * LoginSuccessRunnable; a failed status posts LoginFailureRunnable instead.
 */
package unnamed;

import java.net.URLEncoder;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.MyApplication;

final class LoginRunnable implements Runnable {
    final PhoneLoginClickListener parent;

    LoginRunnable(PhoneLoginClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = this.parent.loginView.getActivity(this.parent.loginView);
            // Both inputs are URL-encoded as UTF-8 so characters such as "&" or "+" cannot break
            // the query string.
            String phone = URLEncoder.encode(this.parent.loginView.getPhoneInput(this.parent.loginView).getText().toString(), "UTF-8");
            String code = URLEncoder.encode(this.parent.loginView.getCodeInput(this.parent.loginView).getText().toString(), "UTF-8");
            String urlPath = UrlBuilder.getBaseUrl(activity, "");
            // With base B and phone 123 this gives
            // "B/weshop/login/WsUserLoginByPhone.<extension>?phone=123&code=…", then the common
            // parameters follow.
            urlPath = (((((urlPath + "/weshop/login/WsUserLoginByPhone.") + UrlBuilder.extension) + "?phone=") + phone) + "&code=") + code;
            urlPath = urlPath + UrlBuilder.getCommonParams(activity);
            LoginResult result = new LoginResult(HttpClient.request(activity, urlPath, 0, true, false));
            if (result.status.success) {
                // The user is stored and kept logged in before the success runnable is posted, so
                // it is in place when the login activity finishes.
                MyApplication.currentUser = result.user;
                MyApplication.keepLogin(activity, result.loginString, result.user);
                this.parent.loginView.getMainHandler(this.parent.loginView).post(new LoginSuccessRunnable(this, result));
            } else {
                this.parent.loginView.getMainHandler(this.parent.loginView).post(new LoginFailureRunnable(this, result));
            }
        } catch (Exception e) {
            // Exceptions are only printed; no toast is shown for them.
            e.printStackTrace();
        }
    }
}
