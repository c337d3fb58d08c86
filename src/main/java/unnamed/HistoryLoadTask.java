/*
 * Runs on a worker thread and fetches the first page of ten messages for the chat's session. It
 * then posts to the view's handler, so the result is applied on that handler's thread. A failed
 * status shows the server's message; an exception is only logged, and nothing is shown.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopMessageHistroyListView;

/**
 * Loads the conversation's newest page anew (after a message was sent) and shows it in place of
 * the pages listed so far.
 */
final class HistoryLoadTask implements Runnable {
    private final HistoryListLoader loader;

    HistoryLoadTask(HistoryListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        final WeShopMessageHistroyListView view = loader.historyListView;
        try {
            // Page size 10 and page 1: always the newest page, whatever pages were listed before.
            final MessageHistory history = ImageUrlBuilder.fetchChatMessages(view.getActivity(), view.getChatTarget().sessionId, 10, 1);
            view.getHandler().post(new Runnable() {
                public void run() {
                    if (history.status.success) {
                        view.showFirstPage(history);
                    } else {
                        view.showError(view.getActivity(), history.status.message);
                    }
                }
            });
        } catch (Exception e) {
            ImageUrlBuilder.logError("HistoryLoadTask", "reload", e);
        }
    }
}
