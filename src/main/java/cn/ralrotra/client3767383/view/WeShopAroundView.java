/*
 * Keeps all of the shop list's paging, search and district state in fields, which the listener,
 * loader and updater classes it creates read and change through the static accessors. setData must
 * run first. It builds the district bar, the search box and the list, copies the first page into
 * the shared shops list, and runs AroundShopsUpdater at once. Later pages are fetched by
 * AroundShopsLoader away from the UI thread and handed back through notifyLoaded. Every change to
 * the list's contents is followed by the updater or by a notify of the adapter.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionItem;
import unnamed.AroundDistrictAdapter;
import unnamed.AroundDistrictItemClickListener;
import unnamed.AroundItemClickListener;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundSearchEditorActionListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopsLoader;
import unnamed.AroundShopsUpdater;
import unnamed.CityItem;
import unnamed.DialogDismissListener3;
import unnamed.ScrollStateListener;
import unnamed.ShopListResult;

/**
 * The nearby shops (ShopListLoadTask's "ShopList"): the district chosen from the city's districts
 * (a dialog), a search box, and the shops of the district that match it, page by page as the list
 * reaches its end. A tapped shop opens its detail (AroundShopDetailTask).
 */
public class WeShopAroundView extends LinearLayout {
    /** The district dialog; one shows at a time. */
    private static Dialog districtDialog;
    /**
     * Public, and null until setData sets it.
     */
    public InputMethodManager inputManager;
    private BaseActivity activity;
    private ActionItem action;
    private final Handler handler = new Handler();
    private final AroundShopsLoader loader = new AroundShopsLoader(this);
    /**
     * Raw lists: elements are cast to CityItem where they are read.
     */
    private ArrayList districts = new ArrayList();
    private CityItem district;
    /**
     * Final, so it is cleared and refilled in place, never replaced, and every holder of it sees
     * the same list.
     */
    private final ArrayList shops = new ArrayList();
    private ShopListResult result;
    private AroundShopAdapter adapter;
    private ListView listView;
    /**
     * Built with the view, so the scroll handling exists before setData attaches it to the list.
     */
    private final ScrollStateListener scrollListener = new ScrollStateListener(new AroundScrollListener(this));
    private TextView districtText;
    private EditText searchInput;
    private ImageView searchIcon;
    private String searchKey = "";
    /**
     * Pages count from 1, and nextPage moves to the next one.
     */
    private int page = 1;
    private int pageCount;
    /**
     * -1 until a position is recorded through setLastVisibleItem.
     */
    private int lastVisibleItem = -1;
    private boolean loading;
    /**
     * Starts true, so the first load counts as a fresh one.
     */
    private boolean refreshing = true;

    public WeShopAroundView(Context context) {
        super(context);
    }

    /** Builds the screen for the districts and the first page of shops that were loaded. */
    public void setData(BaseActivity activity, ArrayList districts, ActionItem action, ShopListResult result) {
        this.activity = activity;
        this.action = action;
        this.districts = districts;
        this.result = result;
        // With no districts, district stays null and the bar shows the "all" text.
        this.district = districts.size() > 0 ? (CityItem) districts.get(0) : null;
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(8, 8, 8, 8);
        districtText = new TextView(activity);
        districtText.setText(district != null ? district.name : activity.getString(R.string.around_district_all));
        districtText.setTextSize(16);
        districtText.setPadding(8, 8, 16, 8);
        // A tap on the district name opens a new district dialog each time.
        districtText.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showDistrictDialog();
            }
        });
        bar.addView(districtText);
        searchIcon = new ImageView(activity);
        searchIcon.setImageResource(android.R.drawable.ic_menu_search);
        bar.addView(searchIcon);
        searchInput = new EditText(activity);
        searchInput.setId(R.id.around_search_input);
        searchInput.setHint(R.string.around_search_hint);
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The box starts with its cursor hidden; its own click, editor-action and text listeners
        // handle the search.
        searchInput.setCursorVisible(false);
        searchInput.setOnClickListener(new AroundSearchClickListener(this));
        searchInput.setOnEditorActionListener(new AroundSearchEditorActionListener(this));
        searchInput.addTextChangedListener(new AroundSearchTextWatcher(this));
        // Zero width with weight 1 lets the search box take whatever width the bar has left.
        bar.addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(activity) {
            @Override
            protected void layoutChildren() {
                // The list handlers clear the shared shop list and the loader's page is added to
                // it before the updater tells the adapter; a list laid out meanwhile takes the
                // count as it stands instead of failing.
                if (adapter != null && getCount() != adapter.getCount()) {
                    adapter.notifyDataSetChanged();
                }
                super.layoutChildren();
            }
        };
        listView.setOnItemClickListener(new AroundItemClickListener(this));
        listView.setOnScrollListener(scrollListener);
        // Zero height with weight 1 lets the list fill the space under the bar.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The first page is copied into shops before the updater runs, so it shows without waiting
        // for a load.
        shops.addAll(result.shops);
        // Run directly rather than through the handler, so it finishes before setData returns.
        new AroundShopsUpdater(this).run();
    }

    /** The districts to choose from; a choice loads its shops from the first page. */
    private void showDistrictDialog() {
        ListView list = new ListView(activity);
        list.setAdapter(new AroundDistrictAdapter(this, activity, districts));
        list.setOnItemClickListener(new AroundDistrictItemClickListener(this));
        // Each call overwrites the static field, so only the latest dialog is reachable, and the
        // field outlives this view.
        districtDialog = new Dialog(activity);
        districtDialog.setTitle(R.string.around_district_choose);
        districtDialog.setContentView(list);
        districtDialog.show();
    }

    /** Shows a failed load's message, below it the list as it now stands (emptied for a new query). */
    public static void showError(WeShopAroundView view, BaseActivity activity, String message) {
        // The adapter is null until one is set through setAdapter.
        if (view.adapter != null) {
            view.adapter.notifyDataSetChanged();
        }
        // The OK button's listener is given the view.
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_info).setMessage(message)
                .setPositiveButton(R.string.btn_ok, new DialogDismissListener3(view)).show();
    }

    /** Called by the loader's thread: the page it loaded is shown on the UI thread. */
    public static void notifyLoaded(WeShopAroundView view) {
        // The handler was created with the view, so the updater runs on the view's thread, not the
        // loader's.
        view.handler.post(new AroundShopsUpdater(view));
    }

    /**
     * Null until a district dialog has first been shown.
     */
    public static Dialog getDistrictDialog() {
        return districtDialog;
    }

    public static BaseActivity getActivity(WeShopAroundView view) {
        return view.activity;
    }

    public static ActionItem getAction(WeShopAroundView view) {
        return view.action;
    }

    public static AroundShopsLoader getLoader(WeShopAroundView view) {
        return view.loader;
    }

    public static ArrayList getDistricts(WeShopAroundView view) {
        return view.districts;
    }

    public static CityItem getDistrict(WeShopAroundView view) {
        return view.district;
    }

    /**
     * Changes only the field; the district text and the list are left to the caller.
     */
    public static void setDistrict(WeShopAroundView view, CityItem district) {
        view.district = district;
    }

    public static TextView getDistrictText(WeShopAroundView view) {
        return view.districtText;
    }

    public static ArrayList getShops(WeShopAroundView view) {
        return view.shops;
    }

    public static ShopListResult getResult(WeShopAroundView view) {
        return view.result;
    }

    public static void setResult(WeShopAroundView view, ShopListResult result) {
        view.result = result;
    }

    public static AroundShopAdapter getAdapter(WeShopAroundView view) {
        return view.adapter;
    }

    public static void setAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
        view.adapter = adapter;
    }

    public static ListView getListView(WeShopAroundView view) {
        return view.listView;
    }

    public static ScrollStateListener getScrollListener(WeShopAroundView view) {
        return view.scrollListener;
    }

    public static EditText getSearchInput(WeShopAroundView view) {
        return view.searchInput;
    }

    public static ImageView getSearchIcon(WeShopAroundView view) {
        return view.searchIcon;
    }

    public static String getSearchKey(WeShopAroundView view) {
        return view.searchKey;
    }

    public static void setSearchKey(WeShopAroundView view, String key) {
        view.searchKey = key;
    }

    public static int getPage(WeShopAroundView view) {
        return view.page;
    }

    public static void setPage(WeShopAroundView view, int page) {
        view.page = page;
    }

    public static void nextPage(WeShopAroundView view) {
        view.page++;
    }

    public static int getPageCount(WeShopAroundView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopAroundView view, int pageCount) {
        view.pageCount = pageCount;
    }

    public static int getLastVisibleItem(WeShopAroundView view) {
        return view.lastVisibleItem;
    }

    public static void setLastVisibleItem(WeShopAroundView view, int item) {
        view.lastVisibleItem = item;
    }

    public static boolean isLoading(WeShopAroundView view) {
        return view.loading;
    }

    public static void setLoading(WeShopAroundView view, boolean loading) {
        view.loading = loading;
    }

    /** Whether the next load starts the list anew rather than adding a page. */
    public static void setRefreshing(WeShopAroundView view, boolean refreshing) {
        view.refreshing = refreshing;
    }
}
