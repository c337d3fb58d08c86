package unnamed;

/** Checks the cart's order out: the submit goes to the server off the UI thread. */
final class CheckoutRunnable implements Runnable {
    final CheckoutClickListener listener;

    CheckoutRunnable(CheckoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        new Thread(new SubmitOrderWorker(this)).start();
    }
}
