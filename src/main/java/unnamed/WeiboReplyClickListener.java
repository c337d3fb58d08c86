/*
 * Dispatches the shown post's replyInfo action from the updater's activity when the reply button
 * is tapped, passing no extra data.
 */
package unnamed;

import android.view.View;

/** The reply button runs the post's reply action, which opens its comments. */
final class WeiboReplyClickListener implements View.OnClickListener {
    private final DetailPageUpdater updater;

    WeiboReplyClickListener(DetailPageUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(View v) {
        ActionDispatcher.dispatch(updater.activity, updater.detail.replyInfo, null);
    }
}
