/*
 * Runs the error path of an update check. It logs the exception, then shows the loadError toast on
 * the adapter's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.R;

/** Tells that the update check could not reach the server. */
final class UpdateErrorRunnable implements Runnable {
    private final UpdateCheckRunnable owner;
    private final Exception error;

    UpdateErrorRunnable(UpdateCheckRunnable owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    public void run() {
        ImageUrlBuilder.logError("UpdateCheck", "update", error);
        // A toast needs a thread with a looper, so this runnable must be posted to the main
        // thread.
        Toast.makeText(owner.owner.adapter.activity, R.string.loadError, Toast.LENGTH_SHORT).show();
    }
}
