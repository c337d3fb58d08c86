/*
 * Passes the answer's status message and the status itself to ActionDispatcher.showError on the
 * adapter's activity. info and info.status must not be null.
 */
package unnamed;

/** Shows the server's answer when it offers no update. */
final class UpdateFailureRunnable implements Runnable {
    private final UpdateCheckRunnable owner;
    private final UpdateInfo info;

    UpdateFailureRunnable(UpdateCheckRunnable owner, UpdateInfo info) {
        this.owner = owner;
        this.info = info;
    }

    public void run() {
        ActionDispatcher.showError(owner.owner.adapter.activity, info.status.message, info.status);
    }
}
