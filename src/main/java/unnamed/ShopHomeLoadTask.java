/*
 * Loads a shop home page in the background and then shows it. The constructor shows a loading
 * dialog at once. doInBackground fetches and parses the page into the shopHome field.
 * onPostExecute then reads that field and either opens BaseActivity with the page and the action's
 * fields as extras, or adds a shop home view to the given container. It then dismisses the dialog
 * and reports failures through ActionDispatcher.showError.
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
import cn.ralrotra.client3767383.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {

    private Context context;
    private ActionItem action;
    /**
     * Mode 0 starts the activity plainly, and mode 1 starts it for a result under request code
     * 60234.
     */
    private int mode;
    private InnerItem innerItem;
    /**
     * Written by fetchShopHome and read in onPostExecute. It stays null when the request throws,
     * which is how onPostExecute tells a network failure from a server error.
     */
    private ShopHomeResponse shopHome;
    private LoadingDialog dialog;
    private Intent intent;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * The constructor shows the dialog, so it must be called on a thread that can show one. The
     * context must be an Activity for error display and, in embed mode, a BaseActivity.
     */
    public ShopHomeLoadTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.dialog = LoadingDialog.create(this.context);
        this.dialog.show();
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return this.fetchShopHome();
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.shopHome != null) {
            if (this.shopHome.result.success) {
                // A negative mode embeds the shop home into the container instead of opening a new screen
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ShopHomeIndex", this.shopHome);
                    this.intent.putExtra("ActionItem", this.action);
                    this.intent.putExtra("ZID", this.action.zid);
                    this.intent.putExtra("ActionID", this.action.actionId);
                    this.intent.putExtra("SourceID", this.action.sourceId);
                    this.intent.putExtra("ActionParam", this.action.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepHistory, the opened screen is left out of the back stack once
                    // the user leaves it.
                    if (!this.action.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    WeShopShopHomeView weShopShopHomeView = new WeShopShopHomeView(this.context);
                    weShopShopHomeView.setLayoutParams(this.layoutParams);
                    weShopShopHomeView.bind((BaseActivity) this.context, this.action, this.shopHome);
                    this.container.addView(weShopShopHomeView);
                }
            } else {
                // A parsed reply whose result is unsuccessful shows the server's message together
                // with that result.
                ActionDispatcher.showError((Activity) this.context, this.shopHome.result.message, this.shopHome.result);
            }
        } else {
            ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.network_not_available), null);
        }
        this.dialog.dismiss();
        super.onPostExecute(result);
    }

    private ShopHomeResponse fetchShopHome() {
        try {
            String actionParam = this.action.actionParam;
            // The URL joins the base URL, the wsindex path with UrlBuilder's extension, the
            // action's parameter string as the query, and the common parameters; with the
            // parameter "sid=5", the query begins "?sid=5".
            this.shopHome = new ShopHomeResponse(HttpClient.request(this.context, UrlBuilder.getBaseUrl(this.context, "") + "/weshop/shop/wsindex." + UrlBuilder.extension + "?" + actionParam + UrlBuilder.getCommonParams(this.context), 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
            this.dialog.dismiss();
        }
        return this.shopHome;
    }
}
