package unnamed;

import android.view.View;

/** The reply button runs the post's reply action, which opens its comments. */
final class ReplyClickListener2 implements View.OnClickListener {
    private final DetailPageUpdater updater;

    ReplyClickListener2(DetailPageUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(View v) {
        ActionDispatcher.dispatch(updater.activity, updater.detail.replyInfo, null);
    }
}
