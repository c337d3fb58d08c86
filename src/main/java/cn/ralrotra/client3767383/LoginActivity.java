/*
 * Puts the login form in the base screen's content area after clearing what was there; the static
 * getHandler hands the activity's handler to other classes.
 */
package cn.ralrotra.client3767383;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/** Logs in with user name and password (LoginLayout); a login kept is sent with every call. */
public class LoginActivity extends BaseActivity {

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        contentLayout.addView(new LoginLayout(this, this));
    }
}
