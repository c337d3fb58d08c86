/*
 * Shows the server's message on the login view after a failed send-code request; SendCodeRunnable
 * posts it to the main handler.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {
    private SendCodeRunnable parent;

    private ActionGroup result;

    SendCodeResultRunnable(SendCodeRunnable sendCodeRunnable, ActionGroup result) {
        this.parent = sendCodeRunnable;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopLoginView.showMessage(this.parent.parent.loginView, WeShopLoginView.getActivity(this.parent.parent.loginView), this.result.message);
    }
}
