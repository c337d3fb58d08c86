package unnamed;

import cn.ralrotra.client3767383.view.WeShopReceiverAddressDetailView;

/** Shows the refused update's message on the UI thread. */
final class ReceiverDeleteErrorPoster implements Runnable {
    private final ReceiverAddressDeleteTask task;
    private final ActionGroup result;

    ReceiverDeleteErrorPoster(ReceiverAddressDeleteTask task, ActionGroup result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        ActionDispatcher.showError(WeShopReceiverAddressDetailView.getActivity(task.listener.view), result.message, null);
    }
}
