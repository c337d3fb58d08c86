/*
 * Hosts the address list in a single ListView served by a ReceiverAddressAdapter, which can read
 * addressList through getAddressList. init either takes the list it is given or starts reload.
 * reload fetches on a worker thread and posts the outcome to the view's own handler, which
 * dismisses the progress dialog and then shows either an error or the new list. The title button
 * and the result listener both use request code 60234, tying the add form to reload.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ImageUrlBuilder;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverList;

/**
 * The user's receiver addresses (type 210): a row's name chooses the address (result 10002 with
 * "ReceiverInfo" to the screen that opened the list for an order), its phone opens its detail.
 * The title button adds an address (type 211); an added, edited or new default address loads
 * the list anew.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
    private BaseActivity activity;
    private ReceiverList addressList;
    private LoadingDialog progressDialog;
    private ReceiverAddressAdapter adapter;
    /**
     * Created with the view, so posts run on the looper of the thread that constructs it.
     */
    private final Handler handler = new Handler();

    public WeShopReceiverAddressMgtView(Context context) {
        super(context);
    }

    /** Shows the addresses given, or those loaded when none are. */
    public void init(final BaseActivity activity, ReceiverList list) {
        this.activity = activity;
        progressDialog = LoadingDialog.create(activity);
        activity.setTitleText(activity.getString(R.string.receiver_list_title), null);
        activity.setTitleButton(activity.getString(R.string.receiver_add), new OnClickListener() {
            public void onClick(View v) {
                ActionItem add = new ActionItem();
                add.actionType = 211;
                // Opens another BaseActivity carrying an ActionItem of type 211 under
                // "ActionItem"; the result listener below checks the same request code.
                activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", add), 60234);
            }
        });
        activity.resultListener = (requestCode, resultCode, data) -> {
            // Any other request or result code leaves the list as it is.
            if (requestCode == 60234 && (resultCode == 10001 || resultCode == 10003)) {
                reload();
            }
        };
        ListView listView = new ListView(activity);
        // Made before any data arrives, but attached to the list only after addressList has been
        // set.
        adapter = new ReceiverAddressAdapter(this, activity);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (list != null) {
            addressList = list;
            listView.setAdapter(adapter);
        } else {
            reload();
        }
    }

    /** Loads the addresses off the UI thread and shows them, or the server's message. */
    private void reload() {
        // The list view is the only child init adds, so it is child 0.
        final ListView listView = (ListView) getChildAt(0);
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                ReceiverList loaded = null;
                try {
                    // Any exception is logged and handled like a missing answer.
                    loaded = ImageUrlBuilder.loadReceiverInfo(activity);
                } catch (Exception e) {
                    ImageUrlBuilder.logError("ZhuiDebug", "receivers", e);
                }
                final ReceiverList result = loaded;
                handler.post(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        if (result == null || !result.status.success) {
                            // A null result shows the loadError string with no status; an
                            // unsuccessful one shows the server's message together with its
                            // status.
                            ActionDispatcher.showError(activity, result == null ? activity.getString(R.string.loadError) : result.status.message, result == null ? null : result.status);
                            return;
                        }
                        addressList = result;
                        // The first successful load attaches the adapter; later loads only notify
                        // it that the data changed.
                        if (listView.getAdapter() == null) {
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();
    }

    public static ReceiverList getAddressList(WeShopReceiverAddressMgtView view) {
        return view.addressList;
    }

    public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
        return view.progressDialog;
    }
}
