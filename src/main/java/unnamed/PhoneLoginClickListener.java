/*
 * Starts the phone login from the login screen's button, handing the real work to LoginRunnable on
 * a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
    /**
     * LoginRunnable receives this listener, so it reaches the login view through this field.
     */
    final WeShopLoginView loginView;

    public PhoneLoginClickListener(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View v) {
        // Hides the keyboard first, then logs in on a worker thread so the request stays off the
        // main thread.
        this.loginView.getInputManager(loginView).hideSoftInputFromWindow(this.loginView.getCodeInput(loginView).getWindowToken(), 0);
        new Thread(new LoginRunnable(this)).start();
    }
}
