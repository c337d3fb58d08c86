/*
 * Replaces the base screen's content with a UserInfoView built on this activity; what the page
 * shows and does is up to that view.
 */
package cn.ralrotra.client3767383;

import android.os.Bundle;

import unnamed.UserInfoView;

/** Who is logged in (UserInfoView), with logging out, or logging in and registering. */
public class UserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        contentLayout.addView(new UserInfoView(this));
    }
}
