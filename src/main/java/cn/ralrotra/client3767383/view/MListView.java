/*
 * Shows the shop items a coupon applies to in a pull-to-refresh XListView, one page at a time.
 * init takes the first page, already loaded, records its index and count, and shows it through
 * MListAdapterRefresher. Further pages come from load, which runs MListLoader on a worker thread.
 * The loader and other helpers reach this view's fields only through the static accessors.
 * notifyDataChanged posts the adapter refresh to the UI thread. Back on that thread, load restores
 * the page index when nothing new came, then ends the list's refresh and load-more states.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.List;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.component.XListView;
import unnamed.ActionItem;
import unnamed.AdapterBinder;
import unnamed.CouponListInfo;
import unnamed.MListAdapter;
import unnamed.MListAdapterRefresher;
import unnamed.MListLoader;
import unnamed.MListRefresher;

/**
 * The shop items a coupon can be used on (CouponListTask loads the first page): a tapped item
 * opens it. The next page loads when the list's last row shows (or the list is pulled up at its
 * end); pulling the list down loads it anew. A failed load says why in a toast.
 */
public class MListView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem loadRequest;
    private final Handler handler = new Handler();
    private XListView listView;
    private MListAdapter adapter;
    /**
     * The rows shown, set by helpers through setItems.
     */
    private List items;
    /**
     * The latest loaded page. load compares references to tell whether the loader stored a new
     * one.
     */
    private CouponListInfo result;
    /**
     * The page last asked for. load moves it forward before loading and moves it back when the
     * load brings nothing.
     */
    private int pageIndex = 1;
    private int pageCount = 1;
    /** Near the list's end, the next page is asked for. */
    private final AdapterBinder binder = new AdapterBinder() {
        public void onItemBound(int position, View view) {
            // When the last row binds and more pages remain, load-more starts; with 20 items,
            // binding position 19 triggers it.
            if (position == items.size() - 1 && !listView.isLastPage) {
                listView.startLoadMore();
            }
        }
    };

    public MListView(Context context) {
        super(context);
    }

    /** Shows the first page that the task loaded. */
    public void init(BaseActivity activity, ActionItem item, CouponListInfo info) {
        this.activity = activity;
        this.loadRequest = item;
        listView = new XListView(activity);
        // An item row opens its own action, whether the row or the list takes the tap.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.performClick();
            }
        });
        listView.setXListViewListener(new XListView.IXListViewListener() {
            public void onRefresh() {
                handler.post(new MListRefresher(MListView.this));
            }

            public void onLoadMore() {
                // Asks for the page after the current one: at page 2 this loads page 3.
                load(pageIndex + 1);
            }
        });
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        result = info;
        pageIndex = info.page.index;
        pageCount = info.page.count;
        // With index 1 of count 1 this is the last page and pull-up loading is off; with index 1
        // of 3 it stays on.
        listView.isLastPage = pageIndex >= pageCount;
        listView.setPullLoadEnable(!listView.isLastPage);
        new MListAdapterRefresher(this).run();
    }

    /**
     * Loads this page off the UI thread (MListLoader shows it), then ends the list's refreshing
     * or loading; a page that did not come leaves the page index as it was.
     */
    private void load(final int page) {
        // pageIndex moves to the requested page before the thread starts so MListLoader reads it.
        // before and shown are kept so the move can be undone.
        final int before = pageIndex;
        final CouponListInfo shown = result;
        pageIndex = page;
        new Thread(new Runnable() {
            public void run() {
                new MListLoader(MListView.this).run();
                handler.post(new Runnable() {
                    public void run() {
                        // The index goes back when result is still the same object (the loader
                        // stored none), when the new status failed, or when it has no items. For
                        // example, at page 2, asking for page 3 and getting no items leaves
                        // pageIndex at 2.
                        if (result == shown || !result.status.success || result.items.isEmpty()) {
                            pageIndex = before;
                        }
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        // Pull-up loading follows isLastPage as it stands after the loader ran.
                        listView.setPullLoadEnable(!listView.isLastPage);
                    }
                });
            }
        }).start();
    }

    /** Loads the list anew from its first page. */
    public static void reload(MListView view) {
        // Asks for page 1 through load, so a failed reload also restores the previous index.
        view.load(1);
    }

    /** The loaded page has come: it shows on the UI thread. */
    public static void notifyDataChanged(MListView view) {
        view.handler.post(new MListAdapterRefresher(view));
    }

    public static BaseActivity getActivity(MListView view) {
        return view.activity;
    }

    /** The action the list was opened with; its parameter names the coupon. */
    public static ActionItem getLoadRequest(MListView view) {
        return view.loadRequest;
    }

    public static Handler getHandler(MListView view) {
        return view.handler;
    }

    public static XListView getListView(MListView view) {
        return view.listView;
    }

    public static MListAdapter getAdapter(MListView view) {
        return view.adapter;
    }

    public static void setAdapter(MListView view, MListAdapter adapter) {
        view.adapter = adapter;
    }

    public static AdapterBinder getBinder(MListView view) {
        return view.binder;
    }

    public static List getItems(MListView view) {
        return view.items;
    }

    public static void setItems(MListView view, List items) {
        view.items = items;
    }

    public static CouponListInfo getResult(MListView view) {
        return view.result;
    }

    public static void setResult(MListView view, CouponListInfo result) {
        view.result = result;
    }

    public static int getPageIndex(MListView view) {
        return view.pageIndex;
    }

    public static void setPageIndex(MListView view, int index) {
        view.pageIndex = index;
    }

    public static int getPageCount(MListView view) {
        return view.pageCount;
    }

    public static void setPageCount(MListView view, int count) {
        view.pageCount = count;
    }
}
