/*
 * Runnable that passes the result's status to ActionDispatcher.showError on the login activity,
 * once as its message and once as the action group.
 */
package unnamed;

/** Shows why the server refused the login, with the actions it offers. */
final class LoginFailedTask implements Runnable {
    private final LoginTask task;
    private final LoginResult result;

    LoginFailedTask(LoginTask task, LoginResult result) {
        this.task = task;
        this.result = result;
    }

    public void run() {
        ActionDispatcher.showError(task.listener.layout.activity, result.status.message, result.status);
    }
}
