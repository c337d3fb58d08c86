/*
 * Runs the registration request off the main thread and reports back on the activity's handler. It
 * builds the /passport/UserRegister URL from the URL-encoded name, phone and both passwords plus
 * the common parameters. It parses the reply as a LoginResult and, on success, stores the login
 * through MyApplication.keepLogin before any UI work. The posted step then shows the server's
 * message and finishes with RESULT_OK, or shows its error. Any exception is logged and a generic
 * load-error toast is posted instead.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.RegActivity;

/**
 * Registers the new user with the server, which checks the name, phone and passwords; a new
 * account comes logged in, and the login is kept.
 */
final class RegRequestRunnable implements Runnable {
    private final RegSubmitListener listener;
    private final String userName;
    private final String phone;
    private final String password;
    private final String passwordConfirm;

    RegRequestRunnable(RegSubmitListener listener, String userName, String phone, String password, String passwordConfirm) {
        this.listener = listener;
        this.userName = userName;
        this.phone = phone;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
    }

    public void run() {
        final RegActivity activity = listener.form.activity;
        try {
            // Each value is UTF-8 URL-encoded, so characters such as & or = cannot break the
            // query; for example a space in a name becomes +.
            String url = UrlBuilder.getBaseUrl(activity, "") + "/passport/UserRegister." + UrlBuilder.extension
                    + "?u=" + URLEncoder.encode(userName, "UTF-8") + "&phone=" + URLEncoder.encode(phone, "UTF-8")
                    + "&p=" + URLEncoder.encode(password, "UTF-8") + "&p2=" + URLEncoder.encode(passwordConfirm, "UTF-8")
                    + UrlBuilder.getCommonParams(activity);
            final LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, false, true));
            if (result.status.success) {
                // Saved here on the worker thread, so the login is kept even if the activity is
                // gone when the posted runnable runs.
                MyApplication.keepLogin(activity, result.loginString, result.user);
            }
            activity.handler.post(new Runnable() {
                public void run() {
                    if (result.status.success) {
                        Toast.makeText(activity, result.status.message, Toast.LENGTH_SHORT).show();
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        ActionDispatcher.showError(activity, result.status.message, result.status);
                    }
                }
            });
        } catch (Exception e) {
            ImageUrlBuilder.logError("RegActivity", "register", e);
            activity.handler.post(new Runnable() {
                public void run() {
                    Toast.makeText(activity, R.string.loadError, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
