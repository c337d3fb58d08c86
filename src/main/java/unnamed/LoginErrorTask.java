/*
 * Runnable for a login that failed with an exception: it logs the error under the tags LoginTask
 * and login, then shows the generic load-error toast on the login listener's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.R;

/** Tells that the login could not reach the server; the login page stays open. */
final class LoginErrorTask implements Runnable {
    private final LoginTask task;
    private final Exception error;

    LoginErrorTask(LoginTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public void run() {
        ImageUrlBuilder.logError("LoginTask", "login", error);
        Toast.makeText(task.listener.layout.activity, R.string.loadError, Toast.LENGTH_SHORT).show();
    }
}
