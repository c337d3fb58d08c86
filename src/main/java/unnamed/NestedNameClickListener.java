/*
 * Click handler that keeps the detail page updater and the reposted item, and on a tap opens the
 * item's user with the updater's activity.
 */
package unnamed;

import android.view.View;

/** The reposted post's writer's name opens that writer's home page. */
final class NestedNameClickListener implements View.OnClickListener {
    private final DetailPageUpdater updater;
    private final DetailItem item;

    NestedNameClickListener(DetailPageUpdater updater, DetailItem item) {
        this.updater = updater;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.user.open(updater.activity);
    }
}
