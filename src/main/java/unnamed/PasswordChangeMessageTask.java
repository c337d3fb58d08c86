/*
 * Runnable that shows the given message as a short toast on the activity reached through the
 * task's listener and layout.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to the password change. */
final class PasswordChangeMessageTask implements Runnable {
    private final PasswordChangeTask task;
    private final String message;

    PasswordChangeMessageTask(PasswordChangeTask task, String message) {
        this.task = task;
        this.message = message;
    }

    public void run() {
        Toast.makeText(task.listener.layout.activity, message, Toast.LENGTH_SHORT).show();
    }
}
