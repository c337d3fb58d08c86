/*
 * Fixed-rate tick from the player's scheduler that wraps each update in a new
 * ProgressUpdateRunnable. It posts that runnable to the activity's handler, so the views are
 * touched only on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client3767383.MediaPlayerActivity;

final class ProgressTickRunnable implements Runnable {
    final PlayerPreparedListener outer;

    ProgressTickRunnable(PlayerPreparedListener playerPreparedListener) {
        this.outer = playerPreparedListener;
    }

    public final void run() {
        MediaPlayerActivity.getHandler(outer.activity).post(new ProgressUpdateRunnable(this));
    }
}
