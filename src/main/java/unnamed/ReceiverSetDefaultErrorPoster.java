/*
 * ReceiverSetDefaultTask posts this to the detail screen's UI handler when updateReceiver reports
 * failure; it shows the returned message through ActionDispatcher.showError on the screen's
 * activity.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressDetailView;

/** Shows the refused update's message on the UI thread. */
final class ReceiverSetDefaultErrorPoster implements Runnable {
    private final ReceiverSetDefaultTask task;
    private final ActionGroup result;

    ReceiverSetDefaultErrorPoster(ReceiverSetDefaultTask task, ActionGroup result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        ActionDispatcher.showError(WeShopReceiverAddressDetailView.getActivity(task.listener.view), result.message, null);
    }
}
