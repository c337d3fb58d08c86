package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3767383.AlbumActivity;

/**
 * Watches the album's touches: a long rightward swipe while the first photo shows (the content
 * layout is touchable then) closes the album.
 */
public final class AlbumTouchListener implements TouchCallback {
    private AlbumActivity activity;

    public AlbumTouchListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AlbumActivity.setTouchStartX(activity, event.getX());
            AlbumActivity.setTouchStartY(activity, event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP && activity.contentLayout.enabled) {
            float dx = event.getX() - AlbumActivity.getTouchStartX(activity);
            float dy = Math.abs(event.getY() - AlbumActivity.getTouchStartY(activity));
            // The swipe must move right by more than a third of the screen and vertically by less
            // than half that distance. On a 720 px screen dx must exceed 240 (integer division),
            // and for dx 300, dy must stay below 150.
            if (dx > activity.screenWidth / 3 && dy < dx / 2) {
                activity.finish();
            }
        }
    }
}
