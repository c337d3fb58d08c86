/*
 * Puts the account management layout in the base screen's cleared content area; the public
 * listView is never assigned in this class.
 */
package cn.ralrotra.client3767383;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** The account's choices: nickname, password, another account, profile (ManageAccountLayout). */
public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        contentLayout.addView(new ManageAccountLayout(this, this));
    }
}
