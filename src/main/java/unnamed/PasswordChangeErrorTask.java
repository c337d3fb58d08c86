/*
 * Runnable that pairs a PasswordChangeTask with the exception it hit. When it runs, it logs the
 * exception and shows a short load-error toast on the activity reached through the task's listener
 * and layout.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.R;

/** Tells that the password change could not reach the server. */
final class PasswordChangeErrorTask implements Runnable {
    private final PasswordChangeTask task;
    private final Exception error;

    PasswordChangeErrorTask(PasswordChangeTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public void run() {
        ImageUrlBuilder.logError("PasswordChangeTask", "password change", error);
        Toast.makeText(task.listener.layout.activity, R.string.loadError, Toast.LENGTH_SHORT).show();
    }
}
