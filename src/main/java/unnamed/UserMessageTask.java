/*
 * Shows a LoadingDialog as soon as it is constructed, loads the conversation in the background,
 * and dismisses the dialog in onPostExecute. A null result shows service_load_failed, and a failed
 * status shows the server's message. A good result with mode 0 or 1 starts BaseActivity with the
 * history, action and inner item as extras. A negative mode builds a WeShopMessageHistroyListView
 * and adds it to the container instead. The context is cast to Activity, and to BaseActivity in
 * the embedded case, so it must be one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.LayoutRelative;
import cn.ralrotra.client3767383.view.WeShopMessageHistroyListView;

/**
 * Loads the first page of the conversation with the user that the action names ("&toUID=.."),
 * then shows it in BaseActivity (mode 0, or 1 for a result) or embeds it in the container
 * (negative mode).
 */
public final class UserMessageTask extends AsyncTask<Object, Object, MessageHistory> {
    private final Context context;
    private final ActionItem action;
    private final int mode;
    private final InnerItem innerItem;
    private final LayoutRelative container;
    private final RelativeLayout.LayoutParams layoutParams;
    private final LoadingDialog dialog;

    public UserMessageTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog shows in the constructor, so the task must be built on the main thread and
        // then executed. Only onPostExecute dismisses the dialog.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected MessageHistory doInBackground(Object... params) {
        try {
            return ImageUrlBuilder.loadUserMessages(context, action.actionParam);
        } catch (Exception e) {
            // Any exception is logged with the action parameter and turned into null, which
            // onPostExecute treats as a load failure.
            ImageUrlBuilder.logError("UserMessageTask", action.actionParam, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(MessageHistory history) {
        dialog.dismiss();
        if (history == null) {
            ActionDispatcher.showError((Activity) context, context.getString(R.string.service_load_failed), null);
        } else if (!history.status.success) {
            ActionDispatcher.showError((Activity) context, history.status.message, history.status);
        } else if (mode >= 0) {
            Intent intent = new Intent(context, BaseActivity.class).putExtra("MessageHistory", history)
                    .putExtra("ActionItem", action).putExtra("InnerItem", innerItem);
            if (mode == 0) {
                context.startActivity(intent);
            } else if (mode == 1) {
                ((Activity) context).startActivityForResult(intent, 60234);
            }
        } else {
            WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(context);
            // The caller's layout params are applied before init and before the view joins the
            // container.
            view.setLayoutParams(layoutParams);
            view.init((BaseActivity) context, history);
            container.addView(view);
        }
    }
}
