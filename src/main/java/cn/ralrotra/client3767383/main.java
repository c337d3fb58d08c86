/*
 * Runs the app's start screen. On creation, and on a RELOAD request, it fetches the home content
 * on a background thread. Back on the UI thread it fills the title, the entry list and the menu
 * bar, and stores the entries in MyApplication.entries. Loading is asynchronous, so a push carried
 * by the starting intent is dispatched before the entries arrive. The cart count is refreshed
 * after each successful load and on every resume, once home is set and a user is logged in. Back
 * leaves the whole app; the static helpers let other screens resync the push service and check for
 * a running service.
 */
package cn.ralrotra.client3767383;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.BaseMenuBar;
import unnamed.ActionCallbackInterface;
import unnamed.ActionDispatcher;
import unnamed.ActionEntryAdapter;
import unnamed.ActionItem;
import unnamed.AppHome;
import unnamed.ImageUrlBuilder;
import unnamed.ShopCartCountTask;
import unnamed.UrlBuilder;

/**
 * The launcher: loads the app's entry content from the server and lists its entries; a tap runs
 * the entry's action. A push opened from its alarm arrives here with the message's extras.
 */
public class main extends BaseActivity {
    /**
     * Null until the first successful load; refreshCartCount checks it, so onResume does nothing
     * before the list has its adapter.
     */
    private AppHome home;
    private TextView titleView;
    private ListView listView;
    private BaseMenuBar menuBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        titleView = (TextView) findViewById(R.id.title);
        listView = (ListView) findViewById(R.id.listview);
        menuBar = (BaseMenuBar) findViewById(R.id.menu_bar);
        load();
        openPush(getIntent());
        refreshPushService(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A RELOAD extra fetches the content again; the push extras are checked either way, so one
        // intent can do both.
        if (intent.getBooleanExtra("RELOAD", false)) {
            load();
        }
        openPush(intent);
    }

    /** Loads the entry content off the UI thread, then shows it. */
    private void load() {
        titleView.setText(R.string.pleasewait);
        new Thread(new Runnable() {
            public void run() {
                // The network work runs on this thread. The result, which may be null, goes back
                // to the UI thread because show touches views.
                final AppHome loaded = ImageUrlBuilder.loadAppHome(main.this);
                runOnUiThread(new Runnable() {
                    public void run() {
                        show(loaded);
                    }
                });
            }
        }).start();
    }

    private void show(AppHome loaded) {
        // A null result shows the generic load error with no status; an unsuccessful one shows the
        // server's message and status. In both cases home keeps any earlier content.
        if (loaded == null || !loaded.status.success) {
            titleView.setText(R.string.network_not_available);
            ActionDispatcher.showError(this, loaded == null ? getString(R.string.loadError) : loaded.status.message, loaded == null ? null : loaded.status);
            return;
        }
        home = loaded;
        MyApplication.entries = home.items;
        titleView.setText(home.title);
        listView.setAdapter(new ActionEntryAdapter(this, home.items));
        // This has to come after setAdapter, because the count task is handed the list's current
        // adapter.
        refreshCartCount();
        // The menu's web page is the app's site; its callback loads the entries anew.
        menuBar.init(this, home.menu, home.title, UrlBuilder.getBaseUrl(this, ""), new ActionCallbackInterface() {
            public void onCallback() {
                load();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCartCount();
    }

    /** The cart's entry shows the cart's count as the server has it. */
    private void refreshCartCount() {
        // Skipped before the first load and while nobody is logged in; the adapter cast below
        // relies on home being set, since the adapter is installed in the same step.
        if (home != null && MyApplication.loggedIn) {
            new ShopCartCountTask(this, null, (ActionEntryAdapter) listView.getAdapter(), false).execute();
        }
    }

    /** A push carries the type and id of what it tells of; it opens like any action. */
    private void openPush(Intent intent) {
        int type = intent.getIntExtra("ZhuiType", 0);
        // Intents without ZhuiType read 0 and open nothing. An absent ZhuiID becomes "0", and an
        // absent NewContent becomes the text "null".
        if (type > 0) {
            ActionItem action = new ActionItem();
            action.actionType = type;
            action.sourceId = String.valueOf(intent.getIntExtra("ZhuiID", 0));
            action.title = String.valueOf(intent.getStringExtra("NewContent"));
            ActionDispatcher.dispatch(this, action, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back exits the application rather than just this activity, and the key event is
            // consumed.
            MyApplication.instance.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The app's state: who is logged in. */
    public static MyApplication getState(Context context) {
        // context is unused; the single application instance is returned whatever is passed.
        return MyApplication.instance;
    }

    /**
     * Starts the push transport that tuisong_type picks, unless it runs, while a user is logged in
     * with notifications on, as BootReceiver does at boot; otherwise stops both.
     */
    public static void refreshPushService(Context context) {
        // BootReceiver's handler is called directly with this action, so its start-or-stop
        // decision runs at once instead of waiting for a broadcast.
        new BootReceiver().onReceive(context, new Intent("cn.ralrotra.push.destroy"));
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 running services the system reports are scanned, and the class name
        // must match exactly, so a short name never matches a fully qualified one.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(100)) {
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
