/*
 * Loads a home page in the background for an action item while a loading dialog is shown, then
 * opens BaseActivity with the page and the action's details as extras, or embeds a personal center
 * view into a given container. The constructor creates and shows the dialog, doInBackground fills
 * the homePage field through loadHomePage, and onPostExecute reads that field on the UI thread. A
 * null page or an unsuccessful status shows an error through ActionDispatcher instead.
 * onPostExecute dismisses the dialog on every path.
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
import cn.ralrotra.client3767383.view.WeShopPersonalCenterView;

/**
 * Holds every input it needs in fields set by the constructor, so execute can be called with no
 * parameters.
 */
public final class ActionLaunchTask extends AsyncTask {
    private ActionItem action;
    private Context context;
    private LoadingDialog dialog;
    private HomePageResult homePage;
    private InnerItem innerItem;
    private Intent intent;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private int launchMode;

    @Override
    protected final Object doInBackground(Object[] params) {
        // The result is also kept in homePage, which onPostExecute reads instead of its result
        // argument.
        return loadHomePage();
    }

    // A launch mode of 0 starts an activity, 1 starts one for a result, a negative one embeds the
    // personal center view in the container.
    @Override
    protected final void onPostExecute(Object result) {
        // A null page means the load threw or returned nothing, and the generic load error string
        // is shown.
        if (this.homePage != null) {
            if (this.homePage.status.success) {
                if (this.launchMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra( "HomePage", this.homePage);
                    this.intent.putExtra( "ActionItem", this.action);
                    this.intent.putExtra( "ZID", this.action.zid);
                    this.intent.putExtra( "ActionID", this.action.actionId);
                    this.intent.putExtra( "SourceID", this.action.sourceId);
                    this.intent.putExtra( "ActionParam", this.action.actionParam);
                    this.intent.putExtra( "InnerItem", this.innerItem);
                    // Without keepHistory the launched activity is kept out of the back stack.
                    if (!this.action.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.launchMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.launchMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    WeShopPersonalCenterView page = new WeShopPersonalCenterView(this.context);
                    page.setLayoutParams(this.layoutParams);
                    // The context is cast to BaseActivity, so embedding needs that activity as the
                    // context.
                    page.setData((BaseActivity) this.context, this.action, this.homePage);
                    this.container.addView(page);
                }
            } else {
                // A failed status shows its own message and passes the status along.
                ActionDispatcher.showError((Activity) this.context, this.homePage.status.message, this.homePage.status);
            }
        } else {
            ActionDispatcher.showError((Activity) this.context, this.context.getString( R.string.loadError), null);
        }
        // Runs after both success and error, so the dialog never stays up once the task completes.
        this.dialog.dismiss();
        super.onPostExecute(result);
    }

    public ActionLaunchTask(Context context, ActionItem action, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is created and shown on the thread that builds the task, before execute is
        // called.
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

    private HomePageResult loadHomePage() {
        try {
            this.homePage = ImageUrlBuilder.loadHomePage(this.context, this.action.actionParam, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception leaves homePage null, so onPostExecute still reports the load error.
            this.dialog.dismiss();
        }
        return this.homePage;
    }
}
