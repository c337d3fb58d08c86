/*
 * AsyncTask that shows a loading dialog as soon as it is built and calls
 * ImageUrlBuilder.cancelOrder with the action's parameter on a background thread. Back on the UI
 * thread it dismisses the dialog and reports the outcome. A null result means the call threw and
 * the exception was logged; an unsuccessful group shows the server's message, and success shows a
 * toast.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;

/**
 * Cancels the unpaid order an action names (type 1162) and, once cancelled, has the screen's
 * view reload as after any screen that changed an order (result 60235).
 */
public final class OrderCancelTask extends AsyncTask<Object, Object, ActionGroup> {
    private final BaseActivity activity;
    private final ActionItem action;
    /**
     * The dialog is shown in the constructor and dismissed only in onPostExecute, so the task must
     * be built on the UI thread and then executed.
     */
    private final LoadingDialog dialog;

    public OrderCancelTask(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        dialog = LoadingDialog.create(activity);
        dialog.show();
    }

    @Override
    protected ActionGroup doInBackground(Object... params) {
        try {
            return ImageUrlBuilder.cancelOrder(activity, action.actionParam);
        } catch (Exception e) {
            ImageUrlBuilder.logError("OrderCancelTask", action.actionParam, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(ActionGroup result) {
        dialog.dismiss();
        if (result == null) {
            ActionDispatcher.showError(activity, activity.getString(R.string.loadError), null);
        } else if (!result.success) {
            ActionDispatcher.showError(activity, result.message, result);
        } else {
            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show();
            if (activity.resultListener != null) {
                // Sends the request and result codes with no data, so the listener treats this
                // like an ordinary returned activity result.
                activity.resultListener.onActivityResult(60234, 60235, null);
            }
        }
    }
}
