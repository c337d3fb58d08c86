/*
 * Calls DetailItem.User.open with the updater's activity, which dispatches action 200009 with the
 * writer's id. item.user must be non-null when the avatar is clicked.
 */
package unnamed;

import android.view.View;

/** The post writer's avatar opens the writer's home page. */
final class DetailAvatarClickListener implements View.OnClickListener {
    private final DetailPageUpdater updater;
    private final DetailItem item;

    DetailAvatarClickListener(DetailPageUpdater updater, DetailItem item) {
        this.updater = updater;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.user.open(updater.activity);
    }
}
