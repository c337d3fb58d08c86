/*
 * Runnable that reaches the list view through the listener's listView field and calls
 * CListView.loadFirstPage on it; post it to whichever thread should do the load.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListView;

/** Loads the list's first page again, on the thread it is run on. */
public final class ListReloadTask implements Runnable {
    private final ListActivityResultListener listener;

    public ListReloadTask(ListActivityResultListener listener) {
        this.listener = listener;
    }

    public void run() {
        CListView.loadFirstPage(listener.listView);
    }
}
