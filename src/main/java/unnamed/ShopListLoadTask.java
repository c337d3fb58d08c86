/*
 * AsyncTask that loads one page of nearby shops and then shows them. The constructor shows a
 * loading dialog right away, and doInBackground fetches the list. onPostExecute then either opens
 * BaseActivity with the results or adds a WeShopAroundView to a container, depending on mode. It
 * shows an error for a failed or missing result and dismisses the dialog.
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
import cn.ralrotra.client3767383.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends AsyncTask {
    private ActionItem actionItem;
    private Context context;
    /**
     * The first entry's id filters the shop request, and the whole list is passed on to the result
     * screen or view; the constructor replaces this initial empty list.
     */
    private ArrayList districts = new ArrayList<>();
    private LayoutRelative container;
    private RelativeLayout.LayoutParams params;
    private LoadingDialog loadingDialog;
    private int pageIndex;
    private Intent intent;
    /**
     * Chooses the route for a successful result: 0 starts the activity, 1 starts it for a result
     * with request code 60234, and any negative value embeds a WeShopAroundView instead. Other
     * positive values build the intent but start nothing.
     */
    private int mode;
    /**
     * Holds the most recent fetch; it stays null when offline or when the fetch throws, and
     * onPostExecute reports that as a load error.
     */
    private ShopListResult shopList;


    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
        return loadShops();
    }

    @Override
    protected final void onPostExecute(Object paramObject)
    {
        ShopListResult res = (ShopListResult)paramObject;
        if (res != null) {
            if (res.status.success) {
                if (this.mode >= 0) {
                    // Along with the whole result and action item, the intent carries the item's
                    // zid, action id, source id and parameter as separate extras.
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ShopList", res);
                    this.intent.putExtra("DistrictList", this.districts);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    }
                    else if (this.mode == 1) {
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                    }
                }
                else {
                    // Embedded route: the view takes the stored layout params and is added to the
                    // caller's container.
                    WeShopAroundView wesh = new WeShopAroundView(this.context);
                    wesh.setLayoutParams(this.params);
                    wesh.setData((BaseActivity)this.context, this.districts, this.actionItem, res);
                    this.container.addView(wesh);
                }
            }
            else ActionDispatcher.showError((Activity)this.context, res.status.message, res.status);
        }
        else {
            // A null result means nothing was loaded, so the generic load-error string is shown
            // without a status.
            ActionDispatcher.showError((Activity)this.context, this.context.getString(R.string.loadError), null);
        }
        // The dialog is dismissed here on every outcome, after any activity start or view add.
        this.loadingDialog.dismiss();
        super.onPostExecute(res);
    }

    /**
     * The loading dialog appears as soon as the task is constructed, before execute is called.
     */
    public ShopListLoadTask(Context context, ActionItem actionItem, int mode, ArrayList districts, int pageIndex, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.actionItem = actionItem;
        this.context = context;
        this.mode = mode;
        this.container = container;
        this.params = params;
        this.districts = districts;
        this.pageIndex = pageIndex;
        this.loadingDialog = LoadingDialog.create(this.context);
        this.loadingDialog.show();
    }

    /**
     * Requests 10 shops for pageIndex: with at least one district it filters by the first
     * district's id, otherwise it passes 0. Offline, it shows the offline message and returns
     * whatever shopList already holds.
     */
    private ShopListResult loadShops() {
        try {
            if (DensityUtil.isNetworkAvailable(this.context)) {
                if (this.districts.size() > 0) {
                    // Example: districts holding one city with id 5 and pageIndex 2 request 10
                    // shops for id 5 on page 2.
                    this.shopList = ImageUrlBuilder.getAroundShops(this.context, ((CityItem)this.districts.get(0)).id, "", this.pageIndex, 10);
                }
                else {
                    this.shopList = ImageUrlBuilder.getAroundShops(this.context, 0, "", this.pageIndex, 10);
                }
            } else {
                ActionDispatcher.showError((Activity)this.context, this.context.getString(R.string.network_offline), null);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // A failed fetch dismisses the dialog here, and onPostExecute dismisses it again
            // afterwards.
            this.loadingDialog.dismiss();
        }

        return this.shopList;
    }
}
