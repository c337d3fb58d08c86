/*
 * Works like the avatar listener: the click calls item.user.open with the updater's activity,
 * which dispatches the home-page action with the writer's id.
 */
package unnamed;

import android.view.View;

/** The post writer's name opens the writer's home page. */
final class DetailNameClickListener implements View.OnClickListener {
    private final DetailPageUpdater updater;
    private final DetailItem item;

    DetailNameClickListener(DetailPageUpdater updater, DetailItem item) {
        this.updater = updater;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.user.open(updater.activity);
    }
}
