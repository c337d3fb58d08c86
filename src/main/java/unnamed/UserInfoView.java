/*
 * Builds a vertical layout in code: one text line and one button whose label and listener depend
 * on MyApplication.loggedIn, read once at construction. When logged in, it starts a worker thread
 * that calls the login check. The thread posts the formatted user details, the server's message or
 * the load error back through the activity's handler. When logged out, it shows not_logged_in at
 * once and makes no call.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.UserInfoActivity;

/**
 * Who is logged in, as the server knows them (the login check), and a button that logs out, or,
 * when nobody is logged in, offers to log in or register (LogoutClickListener).
 */
public final class UserInfoView extends LinearLayout {
    final UserInfoActivity activity;
    private final TextView infoText;

    public UserInfoView(UserInfoActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        // Converts 16 dp to pixels for this screen's density, so the padding keeps the same size
        // across screens.
        int pad = DensityUtil.dpToPx(activity, 16);
        setPadding(pad, pad, pad, pad);
        infoText = new TextView(activity);
        infoText.setTextSize(16);
        addView(infoText);
        Button button = new Button(activity);
        button.setText(MyApplication.loggedIn ? R.string.option_logout : R.string.login);
        // An empty user name is passed when nobody is logged in. The listener is built once, so a
        // later login or logout does not change this button until the view is built again.
        button.setOnClickListener(new LogoutClickListener(this, activity, MyApplication.loggedIn ? MyApplication.currentUser : ""));
        addView(button);
        activity.setTitleText(activity.getString(R.string.user), null);
        if (MyApplication.loggedIn) {
            load();
        } else {
            infoText.setText(R.string.not_logged_in);
        }
    }

    private void load() {
        new Thread(new Runnable() {
            public void run() {
                String shown;
                try {
                    LoginResult result = new LoginResult(HttpClient.request(activity, UrlBuilder.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginCheck."
                            + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity), 0, false, false));
                    // user_info_text is formatted with user, userName and phone in that order, so
                    // the resource's placeholders must match. A failed status shows the server's
                    // message instead.
                    shown = result.status.success ? activity.getString(R.string.user_info_text, result.user, result.userName, result.phone) : result.status.message;
                } catch (Exception e) {
                    ImageUrlBuilder.logError("UserInfoView", "login check", e);
                    shown = activity.getString(R.string.loadError);
                }
                final String text = shown;
                // The text is posted to the handler because views may only be changed on the
                // thread that owns them, not on this worker.
                activity.handler.post(new Runnable() {
                    public void run() {
                        infoText.setText(text);
                    }
                });
            }
        }).start();
    }
}
