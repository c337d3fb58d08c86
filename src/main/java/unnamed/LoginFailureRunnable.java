/*
 * Shows the server's status message as a short toast after a failed phone login, reaching the
 * activity through LoginRunnable's parent listener.
 */
package unnamed;

import android.widget.Toast;

final class LoginFailureRunnable implements Runnable {
    private LoginRunnable parent;

    private LoginResult result;

    LoginFailureRunnable(LoginRunnable loginRunnable, LoginResult result) {
        this.parent = loginRunnable;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(this.parent.parent.loginView.getActivity(parent.parent.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
    }
}
