/*
 * Shows an action's results as a three-column grid of pictures under an optional row of tabs,
 * fetched a page at a time. A load sets loading, shows the progress dialog and runs GridLoadTask
 * on a new thread. The fetched page is stored with setResult, and refreshCards copies its paging
 * and posts GridRefreshTask to the handler, so the grid is rebuilt on the thread that built the
 * view. Scrolling to the end asks for page + 1, while the title button and a chosen tab go back to
 * page 1 with reset set, so the rows are replaced. The static accessors let those helper classes
 * read and change this state.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionRowAdapter;
import unnamed.GridItemClickListener;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.ListPage;
import unnamed.LoadingDialog;

/**
 * A grid of pictures, three to a row: the action's cards, whose pictures run their actions when
 * tapped, or its picture entries, which show the cards of their value. Above it, the tabs the
 * server offers (the row of actions) choose what the grid shows. The next page loads when the grid
 * is scrolled to its end; the title bar's button loads it anew; a failed load offers to retry.
 */
public class CListGridView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem request;
    private final Handler handler = new Handler();
    private LoadingDialog progressDialog;
    private GridView actionRow;
    private final ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    private ActionRowAdapter actionAdapter;
    private GridView gridView;
    /**
     * The rows the grid shows, held here and handed out through getCardList and getEntryList.
     */
    private final ArrayList cardList = new ArrayList();
    private final ArrayList entryList = new ArrayList();
    private ListPage result;
    private GridLoadTask loadTask;
    /** The page (from 1) to load or loaded last; the refresh builds a new adapter for page 1. */
    private int page = 1;
    /**
     * The total page count the server reported with the last page; scrolling stops asking for more
     * once page reaches it.
     */
    private int pageCount = 1;
    /**
     * Index of the chosen tab in actions, or -1 when indexOf cannot find the chosen item.
     */
    private int selectedIndex;
    private int imageSize;
    /** The chosen tab's parameter, sent with each load. */
    private String options = "";
    /**
     * True from the start of a load until showGroup or setLoading clears it; while it is set,
     * scrolling starts no load.
     */
    private boolean loading;
    /** Whether a fetch has yet to answer since the screen opened. */
    private boolean fetching = true;
    /** Whether the next page shown replaces the rows rather than adding to them. */
    private boolean reset;

    public CListGridView(Context context) {
        super(context);
    }

    /** Shows the grid of the action and loads its first page. */
    public void init(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.request = item;
        setOrientation(VERTICAL);
        // Each of the three columns gets a third of the screen width, rounded down: a 1080 px
        // screen gives 360 px.
        imageSize = activity.screenWidth / 3;
        progressDialog = LoadingDialog.create(activity);
        loadTask = new GridLoadTask(this);
        actionRow = new GridView(activity);
        // Hidden until tabs arrive; updateActions shows it only when there is at least one.
        actionRow.setVisibility(GONE);
        addView(actionRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        gridView = new GridView(activity);
        gridView.setNumColumns(3);
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Loads only when the grid is fuller than the screen and its last cell is in view.
                // With 30 cells, 12 visible and the first at 18, 18 + 12 == 30, so page 2 is asked
                // for if pageCount > 1. The visible < total test keeps a grid that fits on screen
                // from loading more, and !loading stops the many onScroll calls of one fling from
                // starting several loads.
                if (visible < total && first + visible == total && page < pageCount && !loading) {
                    // A next page is added to the rows rather than replacing them.
                    reset = false;
                    page++;
                    load(CListGridView.this);
                }
            }
        });
        // Zero height with weight 1 lets the grid take all the height left below the tab row.
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        activity.setTitleButton(activity.getString(R.string.list_refresh), new OnClickListener() {
            public void onClick(View v) {
                reload(CListGridView.this);
            }
        });
        load(this);
    }

    private static void load(CListGridView view) {
        // Set before the thread starts, so no scroll can start a second load in the meantime.
        view.loading = true;
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /** Loads the grid anew from its first page. */
    private static void reload(CListGridView view) {
        view.page = 1;
        // With reset set, the page that comes back replaces the rows instead of adding to them.
        view.reset = true;
        load(view);
    }

    /** Shows the tabs of the first page loaded. */
    public void showActions(ArrayList<ActionItem> items) {
        // The adapter reads the actions field, so updateActions copies into that list rather than
        // keeping items.
        actionAdapter = new ActionRowAdapter(this, actions);
        actionRow.setAdapter(actionAdapter);
        updateActions(this, items);
    }

    /** Shows these tabs instead of the ones shown. */
    public static void updateActions(CListGridView view, ArrayList<ActionItem> items) {
        // Clearing the same list that was passed in would empty it before addAll, so the copy runs
        // only for a different list.
        if (view.actions != items) {
            view.actions.clear();
            view.actions.addAll(items);
        }
        // All tabs fit in one row; the minimum of 1 keeps the column count valid when there are
        // none, though the row is then hidden.
        view.actionRow.setNumColumns(Math.max(1, items.size()));
        view.actionRow.setVisibility(items.isEmpty() ? GONE : VISIBLE);
        if (view.actionAdapter != null) {
            view.actionAdapter.notifyDataSetChanged();
        }
    }

    /** A tab was chosen: the grid loads anew with the tab's parameter. */
    public static void performAction(CListGridView view, ActionItem item) {
        view.selectedIndex = view.actions.indexOf(item);
        // options is sent with every later load, so the reload below and every next page use this
        // tab.
        view.options = item.actionParam;
        reload(view);
    }

    /** Shows the chosen tab as chosen. */
    public static void refreshLayout(CListGridView view) {
        view.actionAdapter.notifyDataSetChanged();
    }

    /** The server refused: its message with the actions it offers, then retry unless it says not. */
    public void showGroup(Context context, ActionGroup status) {
        // Cleared first, so scrolling can load again after the user chooses from the dialog.
        loading = false;
        progressDialog.dismiss();
        CharSequence[] labels = status.labels(context);
        new AlertDialog.Builder(context).setTitle(status.message).setItems(labels, new GridItemClickListener(this, status, context, labels)).show();
    }

    /** The fetched page has come: it shows on the UI thread. */
    public static void refreshCards(CListGridView view) {
        // The server's paging replaces the page that was asked for, and the rebuild of the views
        // is posted to the handler's thread.
        view.page = view.result.paging.page;
        view.pageCount = view.result.paging.pageCount;
        view.handler.post(new GridRefreshTask(view));
    }

    public static BaseActivity getActivity(CListGridView view) {
        return view.activity;
    }

    public static ActionItem getRequest(CListGridView view) {
        return view.request;
    }

    public static Handler getHandler(CListGridView view) {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(CListGridView view) {
        return view.progressDialog;
    }

    public static GridLoadTask getLoadTask(CListGridView view) {
        return view.loadTask;
    }

    public static GridView getGridView(CListGridView view) {
        return view.gridView;
    }

    public static ArrayList getCardList(CListGridView view) {
        return view.cardList;
    }

    public static ArrayList getEntryList(CListGridView view) {
        return view.entryList;
    }

    public static ListPage getResult(CListGridView view) {
        return view.result;
    }

    public static void setResult(CListGridView view, ListPage result) {
        view.result = result;
    }

    /** The page to load or loaded last (from 1). */
    public static int getPage(CListGridView view) {
        return view.page;
    }

    public static void setPage(CListGridView view, int page) {
        view.page = page;
    }

    /** The chosen tab's parameter. */
    public static String getOptions(CListGridView view) {
        return view.options;
    }

    public static int getImageSize(CListGridView view) {
        return view.imageSize;
    }

    public static int getSelectedIndex(CListGridView view) {
        return view.selectedIndex;
    }

    public static boolean needsReset(CListGridView view) {
        return view.reset;
    }

    public static void setReset(CListGridView view, boolean reset) {
        view.reset = reset;
    }

    public static void setLoading(CListGridView view, boolean loading) {
        view.loading = loading;
    }

    public static void setFetching(CListGridView view, boolean fetching) {
        view.fetching = fetching;
    }
}
