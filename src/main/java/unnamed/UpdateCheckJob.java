package unnamed;

import android.view.View;

/** The update option: asks the server for the newest release on a worker thread. */
final class UpdateCheckJob implements View.OnClickListener {
    final OptionListAdapter job;

    UpdateCheckJob(OptionListAdapter job) {
        this.job = job;
    }

    public void onClick(View v) {
        new Thread(new UpdateCheckRunnable(this)).start();
    }
}
