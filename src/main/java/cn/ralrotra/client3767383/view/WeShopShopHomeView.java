/*
 * A RelativeLayout with the search bar on top, the item list below it and the section menu drawn
 * over both; the list's header holds the shop, its recommendations and its links. Paging state
 * lives in this view: categoryId, tag and keywords define the search, currentPage and pageCount
 * track the pages, and refreshAll tells toDisplayItems whether to start from no rows. search and
 * refreshData reset to page 0 before calling runSearch, while load-more advances currentPage
 * first. runSearch shows the progress dialog and starts SearchItemsTask on a new thread, and
 * dismissing that dialog ends both pull states. The static accessors let the task and listener
 * classes read and change this state.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.ImageUrlBuilder;
import unnamed.LoadingDialog;
import unnamed.SearchItemsTask;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeDismissListener;
import unnamed.ShopHomeEditorActionListener;
import unnamed.ShopHomeGestureListener;
import unnamed.ShopHomeHeaderTouchDismissListener;
import unnamed.ShopHomeInitRunnable;
import unnamed.ShopHomeItem;
import unnamed.ShopHomeKeyboardTask;
import unnamed.ShopHomeLayoutRunnable;
import unnamed.ShopHomeLayoutRunnableAlt;
import unnamed.ShopHomeRefreshTask;
import unnamed.ShopHomeResponse;
import unnamed.ShopHomeTouchDismissListener;
import unnamed.ShopItemInfo;

/**
 * A shop's home: the shop, the items it recommends and its links above its items, two to a row,
 * page by page (pulled down the list loads anew, pulled up the next page). The search field
 * widens when tapped and searches the shop's items by their words; the title button opens the
 * shop's sections, which list a section's items.
 */
public class WeShopShopHomeView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private ShopHomeResponse shopHome;
    /**
     * Created with the view, so posts run on the looper of the thread that constructs it.
     */
    private final Handler uiHandler = new Handler();
    private LoadingDialog progressDialog;
    private XListView listView;
    /**
     * Null until setListAdapter stores one.
     */
    private ShopHomeAdapter listAdapter;
    private EditText searchField;
    private MenuPanel menuPanel;
    /**
     * The raw items loaded so far; refreshData clears it in place, so the list object itself never
     * changes.
     */
    private final ArrayList<ShopItemInfo> items = new ArrayList<ShopItemInfo>();
    /**
     * Rows of two items; replaced as a whole through setDisplayItems.
     */
    private ArrayList<ShopHomeItem> displayItems = new ArrayList<ShopHomeItem>();
    /**
     * 0 lists the items of all categories.
     */
    private long categoryId;
    private String tag = "";
    private String keywords = "";
    /** The last page loaded (from 1); 0 before the first. */
    private int currentPage;
    private int pageCount;
    /** The next answer replaces the list instead of adding a page to it. */
    private boolean refreshAll;
    private boolean resetPending;
    /**
     * True once openSearch has widened the field; the search button uses it to choose between
     * opening the field and submitting it.
     */
    private boolean searchActive;
    private int screenWidth;

    public WeShopShopHomeView(Context context) {
        super(context);
    }

    /** Shows the loaded shop home and starts loading its items. */
    public void bind(BaseActivity activity, ActionItem actionItem, ShopHomeResponse shopHome) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.shopHome = shopHome;
        screenWidth = activity.screenWidth;
        progressDialog = LoadingDialog.create(activity);
        // Every dismissal, whatever the load's outcome, stops both pull indicators and allows
        // pulling up only while the list is not on its last page.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                listView.stopRefresh();
                listView.stopLoadMore();
                listView.setPullLoadEnable(!listView.isLastPage);
            }
        });
        activity.setTitleText(shopHome.name, null);
        // Lets the view itself take focus in touch mode, which the requestFocus in init needs.
        setFocusableInTouchMode(true);
        listView = new XListView(activity);
        // Added before any adapter is set and marked not selectable.
        listView.addHeaderView(buildHeader(), null, false);
        listView.setOnTouchListener(new ShopHomeTouchDismissListener(this));
        listView.setXListViewListener(new XListView.IXListViewListener() {
            public void onRefresh() {
                // Posted rather than run here, so the refresh starts after the list's callback
                // returns.
                uiHandler.post(new ShopHomeRefreshTask(WeShopShopHomeView.this));
            }

            public void onLoadMore() {
                // On the last page a pull-up only stops the indicator and makes no request.
                if (listView.isLastPage) {
                    listView.stopLoadMore();
                    return;
                }
                // currentPage moves to the next page before runSearch, for example from 2 to 3.
                currentPage++;
                runSearch();
            }
        });
        // Has no placement rule, so it sits at the top; the list is placed below it by its id.
        addView(buildSearchBar(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutParams below = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        below.addRule(BELOW, R.id.shop_search_bar);
        addView(listView, below);
        menuPanel = new MenuPanel(activity);
        // Added last, so it is drawn over the list; hidden until the title button shows it.
        addView(menuPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        activity.setTitleButton(activity.getString(R.string.shop_sections), new OnClickListener() {
            public void onClick(View v) {
                menuPanel.setVisibility(menuPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        // Every touch that the activity's content layout dispatches also goes to a
        // ShopHomeGestureListener for this view.
        activity.contentLayout.setOndispatchTouchEvent(new ShopHomeGestureListener(this));
        // Posted, so the first load starts after bind returns and the views are attached.
        uiHandler.post(new ShopHomeInitRunnable(this));
    }

    /** The shop, its recommended items and its links. */
    private View buildHeader() {
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setOnTouchListener(new ShopHomeHeaderTouchDismissListener(this));
        int pad = DensityUtil.dpToPx(activity, 8);
        header.setPadding(pad, pad, pad, pad);
        LinearLayout shop = row();
        ImageView logo = new ImageView(activity);
        int size = DensityUtil.dpToPx(activity, 48);
        // The logo is loaded as a 48dp square, with the activity's default image as the fallback.
        activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity, shopHome.logo, size, size), logo, activity.defaultImage, size, size, null, 0);
        shop.addView(logo, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(activity);
        // The notice goes on a second line only when it is not empty; notice must not be null.
        name.setText(shopHome.name + (shopHome.notice.equals("") ? "" : "\n" + shopHome.notice));
        name.setPadding(pad, 0, 0, 0);
        shop.addView(name);
        header.addView(shop);
        if (shopHome.recommends.size() > 0) {
            header.addView(label(R.string.shop_recommends));
            LinearLayout recommends = row();
            // Three cells fit the screen width with four gaps of pad; for example a 1080 px screen
            // with a 24 px pad gives (1080 - 96) / 3 = 328 px per cell.
            int width = (screenWidth - 4 * pad) / 3;
            for (ShopItemInfo item : shopHome.recommends) {
                LinearLayout cell = new LinearLayout(activity);
                cell.setOrientation(LinearLayout.VERTICAL);
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // An item with no images passes an empty string to buildImageUrl.
                activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity, item.images.size() > 0 ? item.images.get(0) : "", width, width), image, activity.defaultImage, width, width, null, 0);
                cell.addView(image, new LinearLayout.LayoutParams(width, width));
                TextView title = new TextView(activity);
                // A null price leaves the second line empty.
                title.setText(item.title + "\n" + (item.price == null ? "" : item.price.getText()));
                cell.addView(title);
                cell.setOnClickListener(new ActionListener(item.action));
                recommends.addView(cell, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            header.addView(recommends);
        }
        // The links row is added even when the shop has no links.
        LinearLayout links = row();
        for (ShopItemInfo link : shopHome.links) {
            Button button = new Button(activity);
            button.setText(link.title);
            button.setOnClickListener(new ActionListener(link.action));
            links.addView(button);
        }
        header.addView(links);
        header.addView(label(R.string.shop_items));
        return header;
    }

    /** The search field and its button, above the list. */
    private View buildSearchBar() {
        RelativeLayout search = new RelativeLayout(activity);
        search.setId(R.id.shop_search_bar);
        Button go = new Button(activity);
        go.setId(R.id.shop_search_button);
        go.setText(R.string.shop_search);
        go.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The first tap on an empty field widens it. After that, or once text is typed,
                // the tap sends the field an IME search action, which ShopHomeEditorActionListener
                // handles.
                if (!searchActive && searchField.getText().length() == 0) {
                    openSearch(new ShopHomeLayoutRunnableAlt(WeShopShopHomeView.this, widened()));
                } else {
                    // The field starts non-focusable, so it is made focusable before the action is
                    // sent.
                    searchField.setFocusableInTouchMode(true);
                    searchField.requestFocus();
                    searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                }
            }
        });
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        right.addRule(ALIGN_PARENT_RIGHT);
        search.addView(go, right);
        searchField = new EditText(activity);
        searchField.setId(R.id.shop_search_input);
        searchField.setHint(R.string.shop_search_hint);
        searchField.setSingleLine(true);
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Starts non-focusable; openSearch and the search button make it focusable in touch mode.
        searchField.setFocusable(false);
        searchField.setOnEditorActionListener(new ShopHomeEditorActionListener(this));
        searchField.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Unlike the button, a tap on the field always widens it, here through
                // ShopHomeLayoutRunnable.
                openSearch(new ShopHomeLayoutRunnable(WeShopShopHomeView.this, widened()));
            }
        });
        LayoutParams field = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placed left of the button, so once widened to MATCH_PARENT the field reaches only up to
        // the button.
        field.addRule(LEFT_OF, R.id.shop_search_button);
        search.addView(searchField, field);
        return search;
    }

    /** The search field's layout, widened to take the words. */
    private LayoutParams widened() {
        // Changes the field's current LayoutParams in place and returns that same object.
        LayoutParams params = (LayoutParams) searchField.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        return params;
    }

    /** Widens the search field (through widen, on the UI thread) and brings up the keyboard. */
    private void openSearch(Runnable widen) {
        searchActive = true;
        uiHandler.post(widen);
        searchField.setFocusableInTouchMode(true);
        searchField.requestFocus();
        // The keyboard task runs after 300 ms on the Timer's own thread, not on the UI thread.
        new Timer().schedule(new ShopHomeKeyboardTask(this), 300);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private TextView label(int text) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setPadding(0, DensityUtil.dpToPx(activity, 8), 0, DensityUtil.dpToPx(activity, 4));
        return label;
    }

    /** Runs an action shown on the page. */
    private class ActionListener implements OnClickListener {
        private final ActionItem action;

        ActionListener(ActionItem action) {
            this.action = action;
        }

        public void onClick(View v) {
            ActionDispatcher.dispatch(activity, action, null);
        }
    }

    /** The shop's sections over the list: "All" and each section; tapping one lists its items. */
    public class MenuPanel extends LinearLayout {
        MenuPanel(Context context) {
            super(context);
            setOrientation(VERTICAL);
            // Opaque light grey, so the list under the panel does not show through.
            setBackgroundColor(0xfff0f0f0);
            setVisibility(GONE);
            // "All" uses id 0, the category id that lists every item.
            addSection(context.getString(R.string.shop_all_items), 0);
            // Reads the outer view's shopHome, so the panel can only be built after bind has set
            // it.
            for (ShopHomeResponse.Section section : shopHome.sections) {
                addSection(section.title, section.id);
            }
        }

        private void addSection(String title, final long id) {
            Button button = new Button(getContext());
            button.setText(title);
            button.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // The panel closes first; a section search clears the tag and the words.
                    collapse();
                    search(id, "", "");
                }
            });
            addView(button);
        }

        public void collapse() {
            setVisibility(GONE);
        }
    }

    /** Lists the items of this category (0: all) with this tag and these words, from the first page. */
    public void search(long categoryId, String tag, String keywords) {
        this.categoryId = categoryId;
        this.tag = tag;
        this.keywords = keywords;
        // refreshData empties the items and resets the page before runSearch.
        refreshData(this);
    }

    private void runSearch() {
        progressDialog.show();
        // The task gets the current category, tag and words as arguments and the view for the
        // rest.
        new Thread(new SearchItemsTask(this, categoryId, tag, keywords)).start();
    }

    /** Loads the first page of the shop's items. */
    public static void init(WeShopShopHomeView view) {
        // Moves focus onto the view itself, away from the search field.
        view.requestFocus();
        view.search(0, "", "");
    }

    /** Loads the list anew from its first page, with the current search. */
    public static void refreshData(WeShopShopHomeView view) {
        // Resetting to page 0 and setting refreshAll makes the next answer replace the rows
        // instead of adding to them; for example, after three pages a pull-down drops back to one.
        view.items.clear();
        view.currentPage = 0;
        view.refreshAll = true;
        view.runSearch();
    }

    /**
     * The rows for these items, two to a row; unless the list is loaded anew, they follow the
     * rows shown.
     */
    public static ArrayList<ShopHomeItem> toDisplayItems(WeShopShopHomeView view, ArrayList<ShopItemInfo> items) {
        // Copies the shown rows, or starts empty when refreshAll is set, so the caller can store
        // the new list through setDisplayItems and leave the old one untouched.
        ArrayList<ShopHomeItem> rows = new ArrayList<ShopHomeItem>(view.refreshAll ? new ArrayList<ShopHomeItem>() : view.displayItems);
        for (int i = 0; i < items.size(); i += 2) {
            ShopHomeItem row = new ShopHomeItem(view);
            row.leftItem = items.get(i);
            // An odd count leaves the last row's right item null; for example 5 items give the
            // rows (0,1), (2,3) and (4, null).
            row.rightItem = i + 1 < items.size() ? items.get(i + 1) : null;
            rows.add(row);
        }
        return rows;
    }

    /** Shows a message with an OK button. */
    public static void showError(WeShopShopHomeView view, BaseActivity activity, String message) {
        // The OK button's listener is a ShopHomeDismissListener for this view.
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_info).setMessage(message)
                .setPositiveButton(R.string.btn_ok, new ShopHomeDismissListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopShopHomeView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopShopHomeView view) {
        return view.actionItem;
    }

    public static LoadingDialog getProgressDialog(WeShopShopHomeView view) {
        return view.progressDialog;
    }

    public static Handler getUiHandler(WeShopShopHomeView view) {
        return view.uiHandler;
    }

    public static XListView getListView(WeShopShopHomeView view) {
        return view.listView;
    }

    public static ShopHomeAdapter getListAdapter(WeShopShopHomeView view) {
        return view.listAdapter;
    }

    public static void setListAdapter(WeShopShopHomeView view, ShopHomeAdapter adapter) {
        view.listAdapter = adapter;
    }

    public static ArrayList<ShopItemInfo> getItems(WeShopShopHomeView view) {
        return view.items;
    }

    public static ArrayList<ShopHomeItem> getDisplayItems(WeShopShopHomeView view) {
        return view.displayItems;
    }

    public static void setDisplayItems(WeShopShopHomeView view, ArrayList<ShopHomeItem> rows) {
        view.displayItems = rows;
    }

    public static EditText getSearchField(WeShopShopHomeView view) {
        return view.searchField;
    }

    public static MenuPanel getMenuPanel(WeShopShopHomeView view) {
        return view.menuPanel;
    }

    public static int getScreenWidth(WeShopShopHomeView view) {
        return view.screenWidth;
    }

    public static long getCategoryId(WeShopShopHomeView view) {
        return view.categoryId;
    }

    public static String getKeywords(WeShopShopHomeView view) {
        return view.keywords;
    }

    public static void setKeywords(WeShopShopHomeView view, String keywords) {
        view.keywords = keywords;
    }

    public static int getCurrentPage(WeShopShopHomeView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopShopHomeView view, int page) {
        view.currentPage = page;
    }

    public static int getPageCount(WeShopShopHomeView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopShopHomeView view, int count) {
        view.pageCount = count;
    }

    /**
     * refreshAll stays true until a caller clears it with setRefreshAll.
     */
    public static boolean isRefreshAll(WeShopShopHomeView view) {
        return view.refreshAll;
    }

    public static void setRefreshAll(WeShopShopHomeView view, boolean refreshAll) {
        view.refreshAll = refreshAll;
    }

    public static boolean isResetPending(WeShopShopHomeView view) {
        return view.resetPending;
    }

    public static void setResetPending(WeShopShopHomeView view, boolean pending) {
        view.resetPending = pending;
    }

    public static void setSearchActive(WeShopShopHomeView view, boolean active) {
        view.searchActive = active;
    }
}
