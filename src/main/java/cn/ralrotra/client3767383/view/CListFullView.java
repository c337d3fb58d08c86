/*
 * Shows an action's list in a pull-to-refresh list view and pages through it, each load running
 * its task on a new thread. The paging state lives in this view: currentPage is the page asked
 * for, pageCount the server's total, reload whether the next result replaces the rows, and loading
 * whether a fetch is running. Loads start from the list's refresh and load-more callbacks.
 * postDataLoaded takes the page stored by setListData and hands it to the UI thread. Static
 * accessors expose the private fields to code that holds only this view.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ListFullLoadTask;
import unnamed.ListFullReconnectListener;
import unnamed.ListFullRefreshTask;
import unnamed.ListFullReloadListener;
import unnamed.ListFullScrollListener;
import unnamed.ListPage;

/**
 * The full list of an action: rows of cards, or picture panels that, tapped, show the cards of
 * their value. The next page loads (the footer turning) when the list is scrolled to its end or
 * pulled up there; pulling the list down loads it anew. A tapped card runs its action; a failed
 * load offers to retry.
 */
public class CListFullView extends FrameLayout {
    private BaseActivity hostActivity;
    private ActionItem requestItem;
    /**
     * Made with the view, so it is bound to the looper of the thread that builds the view;
     * everything posted to it runs on that thread.
     */
    private final Handler uiHandler = new Handler();
    private XListView listView;
    private View footerView;
    private final ArrayList cardItems = new ArrayList();
    private final ArrayList listEntries = new ArrayList();
    private ListPage listData;
    private ListFullLoadTask loadTask;
    /**
     * Both start at 1, so until a page reports its count, load-more finds no further page to
     * fetch.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    /**
     * -1 marks no recorded position; a refresh puts it back to -1.
     */
    private int lastFirstVisibleItem = -1;
    private boolean loading;
    /** Whether the page loading replaces the rows rather than adding to them. */
    private boolean reload = true;
    /** Whether no page has been fetched yet. */
    private boolean initialLoad = true;

    public CListFullView(Context context) {
        super(context);
    }

    /** Shows the list of the action and loads its first page. */
    public void init(BaseActivity activity, ActionItem item) {
        this.hostActivity = activity;
        this.requestItem = item;
        loadTask = new ListFullLoadTask(this);
        listView = new XListView(activity);
        LinearLayout footer = new LinearLayout(activity);
        footer.setGravity(Gravity.CENTER);
        // Only the spinner is shown or hidden, never the footer row that holds it, so the footer
        // stays in the list the whole time.
        footerView = new ProgressBar(activity);
        footerView.setVisibility(GONE);
        footer.addView(footerView);
        // Added with no data and as not selectable, so the footer takes no item taps.
        listView.addFooterView(footer, null, false);
        // A row runs its own action, whether the row or the list takes the tap.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.performClick();
            }
        });
        listView.setXListViewListener(new XListView.IXListViewListener() {
            public void onRefresh() {
                // A pull down starts over: page 1, rows replaced, scroll mark cleared.
                currentPage = 1;
                reload = true;
                lastFirstVisibleItem = -1;
                new Thread(loadTask).start();
            }

            public void onLoadMore() {
                // Runs only while pages remain and no fetch is running. With currentPage 2 and
                // pageCount 3, it asks for page 3 and adds its rows; at 3 of 3 it does nothing.
                if (currentPage < pageCount && !loading) {
                    reload = false;
                    currentPage++;
                    footerView.setVisibility(VISIBLE);
                    new Thread(loadTask).start();
                }
            }
        });
        // Scroll events go to a listener built with this view, passing only the first, visible and
        // total item counts.
        final ListFullScrollListener scroll = new ListFullScrollListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                scroll.onScroll(first, visible, total);
            }
        });
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        reload(this);
    }

    /** Loads the list anew from its first page, the list's header showing it refreshes. */
    public static void reload(CListFullView view) {
        view.listView.startRefresh();
    }

    /** Ends the list's refreshing or loading more; pulling up loads more while pages remain. */
    public static void finishRefresh(CListFullView view) {
        view.listView.stopRefresh();
        view.listView.stopLoadMore();
        // For example, page 2 of 3 leaves pull-up loading on, and page 3 of 3 turns it off.
        view.listView.setPullLoadEnable(view.currentPage < view.pageCount);
    }

    /** The server refused: its message with the actions it offers, then retry unless it says not. */
    public void showError(final ActionGroup group) {
        // The footer spinner hides and loading clears before the dialog shows, so a later
        // load-more is allowed again.
        new ListFullReloadListener(this).onCallback();
        footerView.setVisibility(GONE);
        loading = false;
        // An index below count dispatches that action, and index count reloads unless noRetry is
        // set. With 2 actions, index 2 is the retry and any higher index does nothing.
        final int count = group.actions.size();
        CharSequence[] labels = group.labels(hostActivity);
        new AlertDialog.Builder(hostActivity).setTitle(group.message).setItems(labels, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which < count) {
                    ActionDispatcher.dispatch(hostActivity, group.actions.get(which), null);
                } else if (which == count && !group.noRetry) {
                    new ListFullReconnectListener(CListFullView.this).onReload();
                }
            }
        }).show();
    }

    /** The fetched page has come: it shows on the UI thread. */
    public static void postDataLoaded(final CListFullView view) {
        // listData must already be set through setListData. Its page count is copied here at once,
        // on the calling thread, not in the posted tasks.
        view.pageCount = view.listData.paging.pageCount;
        // Both posts go to the same handler, so they run in order: the refresh task first, then
        // the activity's showPage.
        view.uiHandler.post(new ListFullRefreshTask(view));
        view.uiHandler.post(new Runnable() {
            public void run() {
                view.hostActivity.showPage(view.listData);
            }
        });
    }

    public static BaseActivity getHostActivity(CListFullView view) {
        return view.hostActivity;
    }

    /** The action the list shows; a tapped panel puts its value in the action's parameter. */
    public static ActionItem getRequestItem(CListFullView view) {
        return view.requestItem;
    }

    /** No extra parameters go with the list's loads. */
    public static String getRequestParam(CListFullView view) {
        return "";
    }

    public static Handler getUiHandler(CListFullView view) {
        return view.uiHandler;
    }

    public static ListView getListView(CListFullView view) {
        return view.listView;
    }

    public static View getFooterView(CListFullView view) {
        return view.footerView;
    }

    public static ArrayList getCardItems(CListFullView view) {
        return view.cardItems;
    }

    public static ArrayList getListEntries(CListFullView view) {
        return view.listEntries;
    }

    public static ListPage getListData(CListFullView view) {
        return view.listData;
    }

    public static void setListData(CListFullView view, ListPage data) {
        view.listData = data;
    }

    public static Runnable getLoadTask(CListFullView view) {
        return view.loadTask;
    }

    public static int getCurrentPage(CListFullView view) {
        return view.currentPage;
    }

    public static void incrementPage(CListFullView view) {
        view.currentPage++;
    }

    public static int getPageCount(CListFullView view) {
        return view.pageCount;
    }

    public static int getLastFirstVisibleItem(CListFullView view) {
        return view.lastFirstVisibleItem;
    }

    public static void setLastFirstVisibleItem(CListFullView view, int item) {
        view.lastFirstVisibleItem = item;
    }

    public static boolean isLoading(CListFullView view) {
        return view.loading;
    }

    /**
     * This is the only way loading becomes true; inside the class, only showError clears it.
     */
    public static void setLoading(CListFullView view, boolean loading) {
        view.loading = loading;
    }

    public static boolean isReload(CListFullView view) {
        return view.reload;
    }

    public static void setReload(CListFullView view, boolean reload) {
        view.reload = reload;
    }

    public static void setInitialLoad(CListFullView view, boolean initialLoad) {
        view.initialLoad = initialLoad;
    }
}
