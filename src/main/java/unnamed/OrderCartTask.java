/*
 * AsyncTask that shows a loading dialog as soon as it is built and loads the order cart through
 * ImageUrlBuilder.loadOrderCart in the background. On the UI thread it then either shows an error
 * or starts BaseActivity for a result, passing the action and the loaded info as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;

/**
 * Loads the order of the cart's chosen items (action type 1130) and opens it for a result, so
 * that the cart hears of the order made (10009).
 */
public final class OrderCartTask extends AsyncTask<Object, Object, OrderCartInfo> {
    /**
     * This must be an Activity, because onPostExecute casts it both to show errors and to call
     * startActivityForResult.
     */
    private final Context context;
    private final ActionItem action;
    private final LoadingDialog dialog;

    public OrderCartTask(Context context, ActionItem action) {
        this.context = context;
        this.action = action;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected final OrderCartInfo doInBackground(Object... params) {
        try {
            return ImageUrlBuilder.loadOrderCart(context);
        } catch (Exception e) {
            ImageUrlBuilder.logError("ZhuiDebug", "order cart", e);
            return null;
        }
    }

    @Override
    protected final void onPostExecute(OrderCartInfo info) {
        dialog.dismiss();
        // A null info means doInBackground caught an exception; otherwise info.result holds the
        // server's verdict. On success the order screen starts with request code 60234, the same
        // code that OrderCancelTask reports to its listener.
        if (info == null) {
            ActionDispatcher.showError((Activity) context, context.getString(R.string.loadError), null);
        } else if (!info.result.success) {
            ActionDispatcher.showError((Activity) context, info.result.message, info.result);
        } else {
            ((Activity) context).startActivityForResult(new Intent(context, BaseActivity.class).putExtra("ActionItem", action).putExtra("OrderCartInfo", info), 60234);
        }
    }
}
