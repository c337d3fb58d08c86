/*
 * Runnable that holds the loaded info, reaches the shipping view through task.parent.view and
 * calls showTrail on it.
 */
package unnamed;

/** Shows the trail of the parcel just loaded, on the UI thread. */
final class LogisticUpdateRunnable implements Runnable {
    private final LogisticLoadRunnable task;
    private final LogisticInfo info;

    LogisticUpdateRunnable(LogisticLoadRunnable task, LogisticInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public final void run() {
        task.parent.view.showTrail(info);
    }
}
