/*
 * Shows a pull-to-refresh coupon list whose data and state are filled by runnables and tasks in
 * other classes, which reach them through the static getters and setters. loadCouponList runs one
 * of two loaders on a new thread, then posts to couponHandler to end the list's refresh and
 * load-more, decide whether more pages may load, and show any refusal. A pull-down resets the page
 * to 1 and posts a refresh runnable. A pull-up increments the page first and posts a reload
 * runnable, so currentPage tells the loaders which page to fetch. refreshAdapter builds a new
 * adapter for a first page and only notifies the existing one for later pages.
 */
package cn.ralrotra.client3767383;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3767383.component.XListView;

import unnamed.AcceptCouponTask;
import unnamed.ActionDispatcher;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDrawRunnable;
import unnamed.CouponFetchRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListAdapter;
import unnamed.CouponListRefreshRunnable;
import unnamed.CouponListReloadRunnable;
import unnamed.CouponListResult;
import unnamed.CouponPageLoadRunnable;
import unnamed.DialogDismissListener2;
import unnamed.DismissDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;

/**
 * The user's coupons, of the type the action's param names: "-2" lists the used and expired
 * ones; any other lists the usable ones, page by page (pulled up, the list loads the next), with
 * the offers that wait for the user to accept or reject them. Pulled down, the list loads anew.
 * The title button takes a coupon code to draw a coupon by.
 */
public class MyCouponActivity extends BaseActivity {
    /** The filter type of the used and expired coupons. */
    static final String TYPE_HISTORY = "-2";

    /**
     * Also returned by getHandler as a Handler; the pull callbacks and the load's final step post
     * their work to it.
     */
    private final CouponHandler couponHandler = new CouponHandler(this);
    private XListView listView;
    private TextView emptyView;
    private LoadingDialog progressDialog;
    private CouponListAdapter adapter;
    /**
     * Raw list that the loaders fill through setCouponList; the adapter is built over it.
     */
    private ArrayList couponList;
    /**
     * The last answer kept from the server; loadCouponList checks its status once loading ends,
     * and null means there is nothing to report.
     */
    private CouponListResult listResult;
    /**
     * Counts from 1; page 1 is the one refreshAdapter treats as a fresh list.
     */
    private int currentPage = 1;
    /**
     * Set through setPageCount from outside; not read in this class.
     */
    private int pageCount;
    /** Whether this list is of the used and expired coupons. */
    private boolean history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decided once from the action's param; any value other than "-2", including null, lists
        // the usable coupons.
        history = TYPE_HISTORY.equals(actionItem.actionParam);
        listView = new XListView(this);
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        // Stays off until the first load shows that more pages remain.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            public void onRefresh() {
                refreshList(MyCouponActivity.this);
            }

            public void onLoadMore() {
                // Incremented before the reload is posted, so the reload fetches the next page.
                currentPage++;
                couponHandler.post(new CouponListReloadRunnable(MyCouponActivity.this));
            }
        });
        emptyView = new TextView(this);
        emptyView.setText(R.string.coupon_empty);
        // The padding is in raw pixels, not dp.
        emptyView.setPadding(16, 16, 16, 16);
        emptyView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams fill = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(listView, fill);
        // Both views fill the content area; emptyView stays hidden until other code shows it, and
        // refreshAdapter hides it again.
        contentLayout.addView(emptyView, new RelativeLayout.LayoutParams(fill));
        setTitleButton(getString(R.string.coupon_enter_code), new View.OnClickListener() {
            public void onClick(View v) {
                showCodeDialog();
            }
        });
        // The first load starts with currentPage at 1.
        loadCouponList(this);
    }

    /** Asks for a coupon code: checking it draws the coupon, cancelling closes. */
    private void showCodeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.coupon_enter_code);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setId(R.id.coupon_code_input);
        input.setHint(R.string.coupon_code_hint);
        input.setSingleLine(true);
        box.addView(input);
        Button check = new Button(this);
        check.setText(R.string.coupon_code_check);
        check.setOnClickListener(new CouponCodeSubmitListener(this, input, dialog));
        box.addView(check);
        Button cancel = new Button(this);
        cancel.setText(R.string.btn_cancel);
        cancel.setOnClickListener(new DialogDismissListener2(this, dialog));
        box.addView(cancel);
        dialog.setContentView(box);
        dialog.show();
    }

    /**
     * Loads the list: the used and expired coupons at once, else the current page of the usable
     * ones. Once it is shown, the list's refresh and load-more end, and more is offered while
     * pages remain; a refusal shows the server's message.
     */
    public static void loadCouponList(final MyCouponActivity activity) {
        // The loader runs on the new thread, so it must post any view changes to couponHandler
        // rather than touch views directly.
        final Runnable load = activity.history ? new CouponFetchRunnable(activity) : new CouponPageLoadRunnable(activity);
        new Thread(new Runnable() {
            public void run() {
                load.run();
                activity.couponHandler.post(new Runnable() {
                    public void run() {
                        // Both stops are called whichever gesture started the load, so any header
                        // or footer indicator ends.
                        activity.listView.stopRefresh();
                        activity.listView.stopLoadMore();
                        // History lists never page; usable lists allow pull-up until the list view
                        // reports its last page.
                        activity.listView.setPullLoadEnable(!activity.history && !activity.listView.isLastPage);
                        // A null result means no answer was kept, and then no message is shown.
                        if (activity.listResult != null && !activity.listResult.status.success) {
                            ActionDispatcher.showError(activity, activity.listResult.status.message, activity.listResult.status);
                        }
                    }
                });
            }
        }).start();
    }

    /** Loads the list again from its first page. */
    public static void refreshList(MyCouponActivity activity) {
        // Reset before the refresh runnable is posted, so page 1 is loaded and refreshAdapter
        // rebuilds the list instead of adding to it.
        activity.currentPage = 1;
        activity.couponHandler.post(new CouponListRefreshRunnable(activity));
    }

    /** Shows the loaded coupons: a first page anew, a further page added below. */
    public static void refreshAdapter(MyCouponActivity activity) {
        activity.listView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.GONE);
        // e.g. currentPage 1 always gives a new adapter over couponList, while currentPage 3 with
        // an adapter already set only notifies the existing one.
        if (activity.adapter == null || activity.currentPage <= 1) {
            activity.adapter = new CouponListAdapter(activity, activity, activity.couponList);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }

    /** Checks the code with the server, which draws the coupon it names. */
    public static void drawCoupon(MyCouponActivity activity, String code) {
        // Kept in the field that getProgressDialog returns; each draw replaces it.
        activity.progressDialog = LoadingDialog.create(activity);
        activity.progressDialog.show();
        // The check runs on a new thread so the UI stays responsive while the dialog shows.
        new Thread(new CouponDrawRunnable(activity, code)).start();
    }

    /** Shows the coupon just drawn; its OK reloads the list. */
    public static void showDrawnCoupon(MyCouponActivity activity, CouponItem coupon) {
        // Wrapped in a one-item list so the list's own adapter can draw the row.
        ArrayList<CouponItem> one = new ArrayList<CouponItem>();
        one.add(coupon);
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(R.string.coupon_drawn);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        // The row as the list shows it, on the list's light ground.
        box.setBackgroundColor(Color.WHITE);
        // getView with no view to reuse builds a fresh row for position 0.
        box.addView(new CouponListAdapter(activity, activity, one).getView(0, null, box));
        Button ok = new Button(activity);
        ok.setText(R.string.btn_ok);
        ok.setOnClickListener(new DismissDialogClickListener(activity, dialog));
        box.addView(ok);
        dialog.setContentView(box);
        dialog.show();
    }

    /** Accepts the offer of this log id. */
    public static void handlePrimaryAction(MyCouponActivity activity, int logId) {
        // Accepting and rejecting each run their task on a new thread, off the UI thread.
        new Thread(new AcceptCouponTask(activity, logId)).start();
    }

    /** Rejects the offer of this log id. */
    public static void handleSecondaryAction(MyCouponActivity activity, int logId) {
        new Thread(new RejectCouponTask(activity, logId)).start();
    }

    /**
     * Returns the activity itself as a Context, for code that needs one.
     */
    public static Context getContext(MyCouponActivity activity) {
        return activity;
    }

    public static Handler getHandler(MyCouponActivity activity) {
        return activity.couponHandler;
    }

    public static Dialog getProgressDialog(MyCouponActivity activity) {
        return activity.progressDialog;
    }

    public static XListView getListView(MyCouponActivity activity) {
        return activity.listView;
    }

    public static View getEmptyView(MyCouponActivity activity) {
        return activity.emptyView;
    }

    public static ArrayList getCouponList(MyCouponActivity activity) {
        return activity.couponList;
    }

    public static void setCouponList(MyCouponActivity activity, ArrayList coupons) {
        activity.couponList = coupons;
    }

    public static CouponListResult getListResult(MyCouponActivity activity) {
        return activity.listResult;
    }

    public static void setListResult(MyCouponActivity activity, CouponListResult result) {
        activity.listResult = result;
    }

    public static int getCurrentPage(MyCouponActivity activity) {
        return activity.currentPage;
    }

    public static void setCurrentPage(MyCouponActivity activity, int page) {
        activity.currentPage = page;
    }

    public static int getPageCount(MyCouponActivity activity) {
        return activity.pageCount;
    }

    public static void setPageCount(MyCouponActivity activity, int count) {
        activity.pageCount = count;
    }
}
