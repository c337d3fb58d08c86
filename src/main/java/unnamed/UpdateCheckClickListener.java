/*
 * Each click starts a new thread running UpdateCheckRunnable, which reaches the adapter through
 * this listener's field. Repeated clicks start parallel checks.
 */
package unnamed;

import android.view.View;

/** The update option: asks the server for the newest release on a worker thread. */
final class UpdateCheckClickListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    UpdateCheckClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        new Thread(new UpdateCheckRunnable(this)).start();
    }
}
