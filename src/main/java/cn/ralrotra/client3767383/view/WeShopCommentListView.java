/*
 * Ties a pull-to-refresh list to worker threads that fetch comment pages, and brings each result
 * back to the UI thread through showComments, which appends the page and then updates the paging
 * state. The fields page, loading, refreshing, comments and commentPage are shared between the UI
 * thread and those workers. Helper classes reach them only through the static accessors at the
 * end. init must run first, since every other method reads the views and handler it sets up. A
 * fetched page must be stored with setCommentPage before showComments is called.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AdapterBinder;
import unnamed.AppendCommentsRunnable;
import unnamed.Comment;
import unnamed.CommentAdapter;
import unnamed.CommentListActivityResultListener;
import unnamed.CommentListRefreshTask;
import unnamed.CommentListLoader;
import unnamed.CommentPage;
import unnamed.CommentSubmitTask;
import unnamed.LoadCommentsRunnable;
import unnamed.LoadingDialog;
import unnamed.RefreshCommentsRunnable;

/**
 * The comments on an item or post, 20 a page, newest first: action type 222 lists its comments,
 * which can be liked; any other type its reviews, which can be replied to. The list refreshes
 * when pulled down (or on the title bar's button) and loads the next page at its end; the button
 * above it switches between all comments and the user's own; the box below posts a comment. The
 * user's own comments can be deleted.
 */
public class WeShopCommentListView extends FrameLayout implements AdapterBinder {
    /** The list, which knows when its last page has loaded. */
    public static class CommentListView extends XListView {
        /**
         * Set only in showComments, from the server's paging. While it is true, onItemBound stops
         * asking for more and endLoad turns pull-to-load off.
         */
        public boolean isLastPage;

        public CommentListView(Context context) {
            super(context);
        }
    }

    private BaseActivity activity;
    private ActionItem actionItem;
    /** The action's own parameters, before the filter adds to them. */
    private String baseParams;
    /**
     * Created with the view, so it posts to the looper of the thread that built it; the workers
     * use it to get back onto that thread.
     */
    private final Handler uiHandler = new Handler();
    private LoadingDialog progressDialog;
    private CommentListView listView;
    /**
     * The rows shown so far, across every loaded page; onItemBound treats its last index as the
     * end of the list.
     */
    private final ArrayList<Comment> comments = new ArrayList<Comment>();
    private CommentPage commentPage;
    private CommentAdapter commentAdapter;
    /**
     * The 1-based page to fetch next: reset to 1 on refresh, raised by one before a load-more, and
     * overwritten with the page the server reports once a page arrives.
     */
    private int page = 1;
    private int pageCount;
    /**
     * Written only through setLoading; while it is true, reaching the last row starts no further
     * load.
     */
    private boolean loading;
    /**
     * True from a pull-down refresh until endLoad; helpers read it through isRefreshing.
     */
    private boolean refreshing;
    private boolean selfOnly;
    private ImageButton filterButton;
    private EditText commentInput;
    private InputMethodManager inputManager;
    private String replyPrefix;
    private long replyCommentId;
    private long replyUserId;

    public WeShopCommentListView(Context context) {
        super(context);
    }

    /** Shows the comments the action names and loads their first page. */
    public void init(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        actionItem = item;
        baseParams = item.actionParam;
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below can find them.
        LayoutInflater.from(activity).inflate(R.layout.comment_list_page, this);
        progressDialog = LoadingDialog.create(activity);
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        listView = new CommentListView(activity);
        ((FrameLayout) findViewById(R.id.comment_list_frame)).addView(listView);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            public void onRefresh() {
                refreshing = true;
                // The page is reset before the thread starts, so the worker fetches page 1.
                page = 1;
                new Thread(new RefreshCommentsRunnable(WeShopCommentListView.this)).start();
            }

            public void onLoadMore() {
                // Raised before the thread starts so the worker reads the page it should fetch;
                // showComments later replaces it with the page the server reports.
                page++;
                new Thread(new LoadCommentsRunnable(WeShopCommentListView.this)).start();
            }
        });
        filterButton = (ImageButton) findViewById(R.id.comment_filter);
        filterButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Runs on the UI thread, not on a worker like the send button and the list loads.
                new CommentListRefreshTask(WeShopCommentListView.this).run();
            }
        });
        commentInput = (EditText) findViewById(R.id.comment_input);
        findViewById(R.id.comment_send).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                new Thread(new CommentSubmitTask(WeShopCommentListView.this)).start();
            }
        });
        activity.setTitleButton(activity.getString(R.string.content_refresh), new OnClickListener() {
            public void onClick(View v) {
                listView.startRefresh();
            }
        });
        // Replaces whatever listener the activity held, so the results of screens opened from here
        // reach this view.
        activity.resultListener = new CommentListActivityResultListener(this);
        // The first page loads with page still at its initial 1.
        new Thread(new LoadCommentsRunnable(this)).start();
    }

    /** The last row shown loads the next page, unless the last page is in or a load runs. */
    @Override
    public void onItemBound(int position, View view) {
        // With 20 comments loaded, binding row 19 asks the list for the next page. The loading
        // flag keeps rows bound during a running fetch from asking again.
        if (position == comments.size() - 1 && !listView.isLastPage && !loading) {
            listView.startLoadMore();
        }
    }

    /** Shows the page just loaded (on the UI thread), ending the list's refresh or load. */
    public static void showComments(final WeShopCommentListView view) {
        // Both runnables go to the same handler, so they run in order: the new comments are
        // appended before the paging fields and list state change. commentPage is read only when
        // the second one runs.
        view.uiHandler.post(new AppendCommentsRunnable(view));
        view.uiHandler.post(new Runnable() {
            public void run() {
                view.page = view.commentPage.paging.currentPage;
                view.pageCount = view.commentPage.paging.pageCount;
                // currentPage 2 of pageCount 3 leaves more to load. 3 of 3 marks the last page,
                // and so does currentPage 1 with a pageCount of 0.
                view.listView.isLastPage = view.page >= view.pageCount;
                endLoad(view);
            }
        });
    }

    /**
     * Stops both the refresh and the load-more indicator, whichever was running, and allows
     * pulling up for more only while pages remain.
     */
    private static void endLoad(WeShopCommentListView view) {
        view.refreshing = false;
        view.listView.stopRefresh();
        view.listView.stopLoadMore();
        view.listView.setPullLoadEnable(!view.listView.isLastPage);
    }

    /** Shows a message of the server or of a failed load. */
    public static void showMessage(WeShopCommentListView view, Context context, String message) {
        // Ends the list's indicators first, so a failed fetch doesn't leave them running.
        endLoad(view);
        ActionDispatcher.showError(view.activity, message, null);
    }

    /** Switches between all comments and the user's own, loading page 1 of them. */
    public static void startLoading(WeShopCommentListView view) {
        // The dialog is shown on the calling thread before the worker starts.
        view.progressDialog.show();
        new Thread(new CommentListLoader(view)).start();
    }

    /** Loads the list anew, as after a screen it opened has added a comment. */
    public static void refreshAfterResult(WeShopCommentListView view) {
        view.listView.startRefresh();
    }

    /**
     * Static accessors that take the view as an argument let the helper classes read and write
     * this view's private state.
     */
    public static BaseActivity getActivity(WeShopCommentListView view) { return view.activity; }
    public static ActionItem getActionItem(WeShopCommentListView view) { return view.actionItem; }
    public static String getBaseParams(WeShopCommentListView view) { return view.baseParams; }
    public static Handler getUiHandler(WeShopCommentListView view) { return view.uiHandler; }
    public static LoadingDialog getProgressDialog(WeShopCommentListView view) { return view.progressDialog; }
    public static CommentListView getListView(WeShopCommentListView view) { return view.listView; }
    public static ArrayList<Comment> getComments(WeShopCommentListView view) { return view.comments; }
    public static CommentPage getCommentPage(WeShopCommentListView view) { return view.commentPage; }
    public static void setCommentPage(WeShopCommentListView view, CommentPage page) { view.commentPage = page; }
    public static CommentAdapter getCommentAdapter(WeShopCommentListView view) { return view.commentAdapter; }
    public static void setCommentAdapter(WeShopCommentListView view, CommentAdapter adapter) { view.commentAdapter = adapter; }
    public static AdapterBinder getAdapterBinder(WeShopCommentListView view) { return view; }
    public static int getPage(WeShopCommentListView view) { return view.page; }
    public static void setPage(WeShopCommentListView view, int page) { view.page = page; }
    public static int getPageCount(WeShopCommentListView view) { return view.pageCount; }
    public static void setPageCount(WeShopCommentListView view, int count) { view.pageCount = count; }
    public static void setLoading(WeShopCommentListView view, boolean loading) { view.loading = loading; }
    public static boolean isRefreshing(WeShopCommentListView view) { return view.refreshing; }
    public static boolean isSelfOnly(WeShopCommentListView view) { return view.selfOnly; }
    public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) { view.selfOnly = selfOnly; }
    public static ImageButton getFilterButton(WeShopCommentListView view) { return view.filterButton; }
    public static EditText getCommentInput(WeShopCommentListView view) { return view.commentInput; }
    public static InputMethodManager getInputManager(WeShopCommentListView view) { return view.inputManager; }
    public static String getReplyPrefix(WeShopCommentListView view) { return view.replyPrefix; }
    public static void setReplyPrefix(WeShopCommentListView view, String prefix) { view.replyPrefix = prefix; }
    public static long getReplyCommentId(WeShopCommentListView view) { return view.replyCommentId; }
    public static void setReplyCommentId(WeShopCommentListView view, long id) { view.replyCommentId = id; }
    public static long getReplyUserId(WeShopCommentListView view) { return view.replyUserId; }
    public static void setReplyUserId(WeShopCommentListView view, long id) { view.replyUserId = id; }
}
