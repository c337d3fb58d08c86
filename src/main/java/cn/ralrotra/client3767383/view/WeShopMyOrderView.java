/*
 * Lists the user's orders in one state, a page at a time. init builds the hint, the shop button,
 * the list and the footer, registers a ResultReloadListener on the activity, and shows the first
 * page through showOrder. Later pages are loaded by OrderLoadRunnable on another thread. It stores
 * its answer with setOrderResult and calls handleOrdersLoaded, which posts the list update and the
 * hint refresh to uiHandler. The paging state (page, totalPages, loading, lastFirstVisibleItem) is
 * shared with OrderScrollLoadListener and the load task through the accessors below. Every other
 * method expects init to have run first, since the views are null until then.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.AdapterBinder;
import unnamed.DismissOrderDialogListener;
import unnamed.MainLaunchClickListener;
import unnamed.MainNavigationClickListener;
import unnamed.OrderData;
import unnamed.OrderGroup;
import unnamed.OrderListAdapter;
import unnamed.OrderListUpdateRunnable;
import unnamed.OrderLoadRunnable;
import unnamed.OrderScrollLoadListener;
import unnamed.ResultReloadListener;
import unnamed.ScrollStateListener;

/**
 * My orders (action type 232, "FilterType=N"): the user's orders in one state, 20 a page, the
 * next page loaded at the list's end; reloaded from the first page when a screen it opened
 * changed an order (result 60235). With no orders it shows the state's hint.
 */
public class WeShopMyOrderView extends LinearLayout {
    private BaseActivity activity;
    /**
     * Never null: it starts as "" and init turns a null argument into "".
     */
    private String params = "";
    /**
     * The one list the adapter draws from. Pages are appended to it, so any change to it has to be
     * followed by notifyDataSetChanged on the UI thread.
     */
    private final ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();
    private OrderData orderResult;
    private OrderListAdapter listAdapter;
    private ListView listView;
    private TextView footer;
    private TextView hintView;
    private Button shopButton;
    /**
     * This one object is both the list's scroll listener and the adapter's binder (it is handed to
     * OrderListAdapter and returned by getAdapterBinder), so both see the same state.
     */
    private final ScrollStateListener scrollListener = new ScrollStateListener(new OrderScrollLoadListener(this));
    private final OrderLoadRunnable loadTask = new OrderLoadRunnable(this);
    /**
     * A Handler() binds to the looper of the thread that builds the view. handleOrdersLoaded needs
     * that to be the UI thread so that its posted work may touch views.
     */
    private final Handler uiHandler = new Handler();
    /**
     * The page last asked for: markLoading raises it before a load, and showOrder sets it from the
     * answer, never below 1.
     */
    private int page = 1;
    private int totalPages;
    /**
     * -1 means no scroll position has been recorded yet.
     */
    private int lastFirstVisibleItem = -1;
    private boolean loading;

    public WeShopMyOrderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Shows the first page (order) of the orders that params ("FilterType=N") ask for. */
    public void init(BaseActivity activity, OrderData order, String hintStr, String params) {
        this.activity = activity;
        this.params = params == null ? "" : params;
        activity.setTitleButton(activity.getString(R.string.toolbar_home), new MainNavigationClickListener(this));
        hintView = new TextView(activity);
        hintView.setText(hintStr);
        hintView.setPadding(24, 48, 24, 24);
        addView(hintView);
        shopButton = new Button(activity);
        shopButton.setText(R.string.order_go_shopping);
        shopButton.setOnClickListener(new MainLaunchClickListener(this));
        addView(shopButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(activity);
        footer = new TextView(activity);
        footer.setText(R.string.pleasewait);
        footer.setPadding(24, 16, 24, 16);
        // Stays hidden until a load shows it; showMessage hides it again.
        footer.setVisibility(GONE);
        listView.setOnScrollListener(scrollListener);
        // Height 0 with weight 1 lets the list take all the room between the hint and button above
        // and the footer below.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer);
        // This replaces whatever result listener the activity had before.
        activity.resultListener = new ResultReloadListener(this);
        // The adapter has to exist before showOrder, which notifies it.
        listAdapter = new OrderListAdapter(this, activity, scrollListener, orders);
        listView.setAdapter(listAdapter);
        showOrder(order);
    }

    /** Adds a loaded page of orders to the list; the hint shows while the list is empty. */
    public void showOrder(OrderData order) {
        // Appends and does not replace, so a caller that shows page 1 again has to clear the list
        // first or the rows repeat.
        orders.addAll(order.orderGroups);
        // A pageIndex of 0 or below is shown as page 1; for example, 0 gives max(0, 1) = 1.
        page = Math.max(order.pageIndex, 1);
        totalPages = order.pageCount;
        listAdapter.notifyDataSetChanged();
        showHint(this);
    }

    private static void showHint(WeShopMyOrderView view) {
        // The hint and the shop button share one visibility: both show only while no order is
        // listed.
        int shown = view.orders.isEmpty() ? VISIBLE : GONE;
        view.hintView.setVisibility(shown);
        view.shopButton.setVisibility(shown);
    }

    /** Called on the loading thread once a page came: takes its paging and shows it on the UI thread. */
    public static void handleOrdersLoaded(final WeShopMyOrderView view) {
        // This runs off the UI thread, so it only writes a field here and posts every view change.
        // Both runnables go to the same handler and run in posting order, so the adapter is
        // notified after OrderListUpdateRunnable.
        view.totalPages = view.orderResult.pageCount;
        view.uiHandler.post(new OrderListUpdateRunnable(view));
        view.uiHandler.post(new Runnable() {
            public void run() {
                view.listAdapter.notifyDataSetChanged();
                showHint(view);
            }
        });
    }

    public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
        // Hides the "please wait" footer so that it does not stay on screen after a failed load.
        view.footer.setVisibility(GONE);
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_info).setMessage(message)
                .setPositiveButton(R.string.btn_ok, new DismissOrderDialogListener(view)).show();
    }

    /** Starts loading the next page. */
    public void markLoading() {
        loading = true;
        // The page number is raised before the load starts, so the load task asks for the new
        // value that getPage returns.
        page++;
    }

    public boolean isLoading() {
        return loading;
    }

    public int getLastFirstVisibleItem() {
        return lastFirstVisibleItem;
    }

    public void setLastFirstVisibleItem(int item) {
        lastFirstVisibleItem = item;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public static BaseActivity getActivity(WeShopMyOrderView view) {
        return view.activity;
    }

    public static String getParams(WeShopMyOrderView view) {
        return view.params;
    }

    public static ArrayList<OrderGroup> getOrders(WeShopMyOrderView view) {
        return view.orders;
    }

    public static OrderData getOrderResult(WeShopMyOrderView view) {
        return view.orderResult;
    }

    public static void setOrderResult(WeShopMyOrderView view, OrderData result) {
        view.orderResult = result;
    }

    public static OrderListAdapter getListAdapter(WeShopMyOrderView view) {
        return view.listAdapter;
    }

    public static void setListAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
        view.listAdapter = adapter;
    }

    public static ListView getListView(WeShopMyOrderView view) {
        return view.listView;
    }

    public static AdapterBinder getAdapterBinder(WeShopMyOrderView view) {
        return view.scrollListener;
    }

    public static View getLoadingView(WeShopMyOrderView view) {
        return view.footer;
    }

    public static Runnable getLoadTask(WeShopMyOrderView view) {
        return view.loadTask;
    }

    public static int getPage(WeShopMyOrderView view) {
        return view.page;
    }

    public static void setPage(WeShopMyOrderView view, int page) {
        view.page = page;
    }

    public static void setLoading(WeShopMyOrderView view, boolean loading) {
        view.loading = loading;
    }

    public static Handler getUiHandler(WeShopMyOrderView view) {
        return view.uiHandler;
    }
}
