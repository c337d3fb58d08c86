/*
 * Replaces the base screen's content with a RegFormView, passing this activity twice; the form
 * itself does the registering.
 */
package cn.ralrotra.client3767383;

import android.os.Bundle;

import unnamed.RegFormView;

/** Registers a new user (RegFormView), who comes back logged in. */
public class RegActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        contentLayout.addView(new RegFormView(this, this));
    }
}
