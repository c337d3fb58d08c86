/*
 * Loads logistic info for the selected company's action parameter, dismisses the view's loading
 * dialog, and posts LogisticUpdateRunnable with the info to the main handler.
 */
package unnamed;

final class LogisticLoadRunnable implements Runnable {
    final LogisticClickListener parent;

    LogisticLoadRunnable(LogisticClickListener logisticClickListener) {
        this.parent = logisticClickListener;
    }

    @Override
    public final void run() {
        try {
            LogisticInfo info = ImageUrlBuilder.getLogistic(this.parent.view.getActivity(parent.view), this.parent.action.actionParam);
            this.parent.view.getLoadingDialog(parent.view).dismiss();
            this.parent.view.getMainHandler(this.parent.view).post(new LogisticUpdateRunnable( this, info));
        } catch (Exception e) {
            // On failure the dialog is still dismissed but nothing is posted.
            this.parent.view.getLoadingDialog(parent.view).dismiss();
            e.printStackTrace();
        }
    }
}
