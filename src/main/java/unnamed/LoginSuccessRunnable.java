/*
 * After a successful phone login, shows the status message as a short toast and then finishes the
 * login activity.
 */
package unnamed;

import android.widget.Toast;

final class LoginSuccessRunnable implements Runnable {
    private LoginRunnable parent;

    private LoginResult result;

    LoginSuccessRunnable(LoginRunnable loginRunnable, LoginResult result) {
        this.parent = loginRunnable;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(this.parent.parent.loginView.getActivity(parent.parent.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
        this.parent.parent.loginView.getActivity(parent.parent.loginView).finish();
    }
}
