/*
 * Sits between an AbsListView and its owner. Every onScroll is forwarded at once to the
 * ScrollCallback, while the latest scroll state is only stored for getScrollState to return. It
 * also serves as the adapter's AdapterBinder.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

/**
 * A list's scroll listener: keeps the scroll state for its owner to ask and tells each scroll to
 * the owner's ScrollCallback, which loads the next page at the list's end. The list's adapter
 * reports its rows to it as its AdapterBinder; a row needs nothing more here.
 */
public final class ScrollStateListener implements AbsListView.OnScrollListener, AdapterBinder {
    private final ScrollCallback callback;
    /**
     * Starts at 0, the idle state, until the list reports a change.
     */
    private int scrollState;

    public ScrollStateListener(ScrollCallback callback) {
        this.callback = callback;
    }

    /** 0 while the list rests, else it is being dragged or flung. */
    public int getScrollState() {
        return scrollState;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        callback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onItemBound(int position, View view) {
    }
}
