/*
 * Shows an action's cards in a two-column grid and pages through them with the nested LoadTask,
 * which fetches on a new thread and posts the result or the error to the view's handler.
 * LoadTask.load resets the paging state and starts at page 1, while reload reruns the task for
 * whatever page currentPage holds. Results land in show, which replaces or extends the list the
 * adapter reads and then records the page count. Static accessors expose the private state to code
 * that holds only this view.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CardItem;
import unnamed.GridLoadListener;
import unnamed.GridRetryListener;
import unnamed.GridScrollListener;
import unnamed.ImageUrlBuilder;
import unnamed.ListFullAdapter;
import unnamed.ListPage;
import unnamed.LoadingDialog;

/**
 * A grid of the action's cards, two to a row, each its picture over its title and subtitle; a
 * tapped card runs its action. The next page loads when the grid is scrolled to its end; the title
 * bar's button loads it anew; a failed load offers to retry.
 */
public class CListGridImgTxtView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem requestItem;
    private final Handler handler = new Handler();
    private LoadingDialog progressDialog;
    private GridView gridView;
    /**
     * The adapter's backing list. show clears or extends it and then notifies the adapter; the
     * list object itself is never replaced.
     */
    private final ArrayList<CardItem> items = new ArrayList<CardItem>();
    private ListFullAdapter adapter;
    /**
     * One task for the view's whole life, reused by every load and reload.
     */
    private final LoadTask loadTask = new LoadTask(this);
    private int currentPage = 1;
    private int pageCount = 1;
    private int lastFirstVisibleItem = -1;
    private boolean loading;
    /** Whether the page loading replaces the cards rather than adding to them. */
    private boolean reload = true;

    public CListGridImgTxtView(Context context) {
        super(context);
    }

    /** Shows the grid of the action and loads its first page. */
    public void init(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        progressDialog = LoadingDialog.create(activity);
        gridView = new GridView(activity);
        gridView.setNumColumns(2);
        // Each card fills item_entry_image_list, with its picture, title and subtitle going into
        // these three ids in that order.
        adapter = new ListFullAdapter(activity, items, R.layout.item_entry_image_list, new int[] {R.id.item_image, R.id.title, R.id.subtitle});
        gridView.setAdapter(adapter);
        gridView.setOnScrollListener(new GridScrollListener(this));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.performClick();
            }
        });
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final GridLoadListener refresh = new GridLoadListener(this);
        activity.setTitleButton(activity.getString(R.string.list_refresh), new OnClickListener() {
            public void onClick(View v) {
                refresh.onCallback();
            }
        });
        // The request item is stored by load, not by init, so requestItem is null until this call.
        loadTask.load(item);
    }

    /** Fetches the grid's current page off the UI thread; {@link #load} starts it from page 1. */
    public static final class LoadTask implements Runnable {
        private final CListGridImgTxtView view;

        LoadTask(CListGridImgTxtView view) {
            this.view = view;
        }

        /** Loads the request's grid anew from its first page. */
        public void load(ActionItem item) {
            // Everything is reset before the thread starts, so run fetches page 1 and show
            // replaces the items.
            view.requestItem = item;
            view.currentPage = 1;
            view.reload = true;
            view.lastFirstVisibleItem = -1;
            view.progressDialog.show();
            new Thread(this).start();
        }

        public void run() {
            // Set on the worker thread; show or showFailure clears it again on the UI thread.
            view.loading = true;
            try {
                // The page fetched is whatever currentPage holds when this line runs.
                final ListPage result = ImageUrlBuilder.fetchList(view.activity, view.requestItem, "", view.currentPage, 0, "");
                view.handler.post(new Runnable() {
                    public void run() {
                        view.show(result);
                    }
                });
            } catch (final Exception e) {
                // The exception itself is posted, so the dialog can use its message.
                view.handler.post(new Runnable() {
                    public void run() {
                        view.showFailure(e);
                    }
                });
            }
        }
    }

    private void show(ListPage result) {
        loading = false;
        progressDialog.dismiss();
        if (!result.status.success) {
            // A refused page steps currentPage back by one, never below 1: a refused page 3 leaves
            // 2, and a refused page 1 stays 1. The items are left untouched.
            currentPage = Math.max(1, currentPage - 1);
            ActionDispatcher.showError(activity, result.status.message, result.status);
            return;
        }
        if (reload) {
            items.clear();
        }
        items.addAll(result.cardItems);
        // pageCount is updated only on success, after the items are added.
        pageCount = result.paging.pageCount;
        adapter.notifyDataSetChanged();
        activity.showPage(result);
    }

    /** The server could not be reached: retry loads the same page again, or the screen closes. */
    private void showFailure(Exception e) {
        loading = false;
        progressDialog.dismiss();
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.service_not_avaliable_title).setMessage(e.getMessage())
                .setPositiveButton(R.string.service_retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new GridRetryListener(CListGridImgTxtView.this).onReload();
                    }
                })
                .setNegativeButton(R.string.service_finish, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).show();
    }

    /** Loads the page that failed again. */
    public static void reload(CListGridImgTxtView view) {
        // Unlike load, this keeps currentPage, reload and the scroll mark, so the same page is
        // fetched and merged the same way as before.
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public static LoadTask getLoadTask(CListGridImgTxtView view) {
        return view.loadTask;
    }

    public static ActionItem getRequestItem(CListGridImgTxtView view) {
        return view.requestItem;
    }

    public static LoadingDialog getProgressDialog(CListGridImgTxtView view) {
        return view.progressDialog;
    }

    public static int getCurrentPage(CListGridImgTxtView view) {
        return view.currentPage;
    }

    public static void incrementPage(CListGridImgTxtView view) {
        view.currentPage++;
    }

    public static int getPageCount(CListGridImgTxtView view) {
        return view.pageCount;
    }

    public static int getLastFirstVisibleItem(CListGridImgTxtView view) {
        return view.lastFirstVisibleItem;
    }

    public static void setLastFirstVisibleItem(CListGridImgTxtView view, int item) {
        view.lastFirstVisibleItem = item;
    }

    public static boolean isLoading(CListGridImgTxtView view) {
        return view.loading;
    }

    public static void setReload(CListGridImgTxtView view, boolean reload) {
        view.reload = reload;
    }
}
