/*
 * Shows an action's cards in an XListView, a page at a time. Loads run on new threads: load
 * fetches the current page and posts show or showFailure back to the handler, where loaded clears
 * the busy state and the pull indicators. page moves before a load (prepareLoading, loadFirstPage)
 * and moves back by one when the load fails, so the same page is asked for again next time. The
 * first load goes through ListReloadTask with the activity's result listener, and the static
 * accessors let helper classes read and change the paging state.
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
import android.widget.ProgressBar;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CardItem;
import unnamed.HomeClickListener2;
import unnamed.ImageUrlBuilder;
import unnamed.ListActivityResultListener;
import unnamed.ListFullAdapter;
import unnamed.ListPage;
import unnamed.ListRefreshCallback;
import unnamed.ListReloadTask;
import unnamed.ListScrollListener;
import unnamed.ListUpdateCallback;

/**
 * A plain list of the action's cards, a page at a time: the next page loads when the list is
 * scrolled to its end, pulled up there or 'Load more' is tapped; pulling it down loads it anew.
 * A tapped card runs its action; a load that fails offers to retry. The title bar's button goes
 * home.
 */
public class CListView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem item;
    private XListView listView;
    private ListFullAdapter pageAdapter;
    private final ArrayList<CardItem> items = new ArrayList<CardItem>();
    private View loadingView;
    /**
     * The page asked for or shown last, counted from 1; pageCount is the server's total.
     */
    private int page = 1;
    private int pageCount = 1;
    /**
     * -1 until it is set; loadFirstPage returns it to -1.
     */
    private int lastIndex = -1;
    private boolean loading;
    private final Handler handler = new Handler();
    private ListActivityResultListener resultListener;
    /**
     * A single Runnable reused by every next-page thread; it fetches whatever page holds at the
     * moment it runs.
     */
    private final Runnable loadTask = new Runnable() {
        public void run() {
            load();
        }
    };

    public CListView(Context context) {
        super(context);
    }

    /** Shows the list of the action and loads its first page. */
    public void init(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
        listView = new XListView(activity);
        LinearLayout footer = new LinearLayout(activity);
        footer.setGravity(Gravity.CENTER);
        loadingView = new ProgressBar(activity);
        footer.addView(loadingView);
        // The footer holds only the spinner, and false keeps it from being tapped as an item.
        listView.addFooterView(footer, null, false);
        pageAdapter = new ListFullAdapter(this, activity, item, items);
        listView.setAdapter(pageAdapter);
        // A card row runs its own action, whether the row or the list takes the tap.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.performClick();
            }
        });
        listView.setXListViewListener(new XListView.IXListViewListener() {
            public void onRefresh() {
                new ListUpdateCallback(CListView.this).onReload();
            }

            public void onLoadMore() {
                loadMore();
            }
        });
        final ListScrollListener scroll = new ListScrollListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                scroll.onScroll(first, visible, total);
            }
        });
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        resultListener = new ListActivityResultListener(this, item);
        // Also stored on the activity, and used by refreshItems for its reload thread.
        activity.resultListener = resultListener;
        activity.setTitleButton(activity.getString(R.string.toolbar_home), new HomeClickListener2(this));
        refreshItems(this, pageAdapter);
    }

    /** The list's 'Load more' footer: the next page, when there is one and nothing loads. */
    private void loadMore() {
        // On the last page (page 3 of 3) or while a load runs nothing happens, so repeated pulls
        // ask for each page only once.
        if (page < pageCount && !loading) {
            prepareLoading(this);
            loadingView.setVisibility(View.VISIBLE);
            new Thread(loadTask).start();
        }
    }

    /** Fetches the page wanted now, off the UI thread, and shows it or the failure. */
    private void load() {
        // Runs on the worker thread; callers also set it before the thread starts.
        loading = true;
        try {
            final ListPage result = ImageUrlBuilder.fetchList(activity, item, "", page, 0, "");
            handler.post(new Runnable() {
                public void run() {
                    show(result);
                }
            });
        } catch (final Exception e) {
            handler.post(new Runnable() {
                public void run() {
                    showFailure(e);
                }
            });
        }
    }

    private void loaded() {
        loading = false;
        loadingView.setVisibility(View.GONE);
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    private void show(ListPage result) {
        loaded();
        if (!result.status.success) {
            // Undoes the step forward made before the load. A refused page 3 leaves page at 2, so
            // the next scroll asks for 3 again; page 1 stays at 1.
            page = Math.max(1, page - 1);
            ActionDispatcher.showError(activity, result.status.message, result.status);
            return;
        }
        // A first page replaces the rows, and any later page is added to the end.
        if (result.paging.page <= 1) {
            items.clear();
        }
        items.addAll(result.cardItems);
        page = result.paging.page;
        pageCount = result.paging.pageCount;
        // Pulling up at the end stays on only while more pages remain.
        listView.setPullLoadEnable(page < pageCount);
        activity.showPage(result);
        new ListRefreshCallback(this).onCallback();
    }

    /** The server could not be reached: retry loads the list anew, or the screen closes. */
    private void showFailure(Exception e) {
        loaded();
        // Steps back the same way as for a refused page, before the dialog offers a retry.
        page = Math.max(1, page - 1);
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.service_not_avaliable_title).setMessage(e.getMessage())
                .setPositiveButton(R.string.service_retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new ListUpdateCallback(CListView.this).onReload();
                    }
                })
                .setNegativeButton(R.string.service_finish, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).show();
    }

    /** Loads the first page again, on the caller's thread; it replaces the rows when it comes. */
    public static void loadFirstPage(CListView view) {
        view.page = 1;
        view.lastIndex = -1;
        view.load();
    }

    /** Loads the list anew, behind the loading sign; the adapter keeps its rows until then. */
    public static void refreshItems(CListView view, ListFullAdapter adapter) {
        // Set here, so that no scroll starts a next page's load before this one runs.
        view.loading = true;
        view.loadingView.setVisibility(View.VISIBLE);
        new Thread(new ListReloadTask(view.resultListener)).start();
    }

    /** The next page is to be loaded. */
    public static void prepareLoading(CListView view) {
        view.loading = true;
        // Moves to the next page before the thread starts; show then replaces it with the server's
        // page, and a failure moves it back.
        view.page++;
    }

    public static BaseActivity getActivity(CListView view) {
        return view.activity;
    }

    public static ArrayList<CardItem> getItems(CListView view) {
        return view.items;
    }

    public static ListFullAdapter getPageAdapter(CListView view) {
        return view.pageAdapter;
    }

    public static Runnable getLoadTask(CListView view) {
        return view.loadTask;
    }

    public static View getLoadingView(CListView view) {
        return view.loadingView;
    }

    public static int getPage(CListView view) {
        return view.page;
    }

    public static int getPageCount(CListView view) {
        return view.pageCount;
    }

    public static int getLastIndex(CListView view) {
        return view.lastIndex;
    }

    public static void setLastIndex(CListView view, int index) {
        view.lastIndex = index;
    }

    public static boolean isLoading(CListView view) {
        return view.loading;
    }

    public static void setLoading(CListView view, boolean loading) {
        view.loading = loading;
    }
}
