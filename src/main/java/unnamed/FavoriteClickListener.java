/*
 * Dispatches updater.detail.favoriteInfo from the updater's activity. The action is read at click
 * time and is null when the post offers no favourite.
 */
package unnamed;

import android.view.View;

/** The favourite button runs the post's favourite action. */
final class FavoriteClickListener implements View.OnClickListener {
    private final DetailPageUpdater updater;

    FavoriteClickListener(DetailPageUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(View v) {
        ActionDispatcher.dispatch(updater.activity, updater.detail.favoriteInfo, null);
    }
}
