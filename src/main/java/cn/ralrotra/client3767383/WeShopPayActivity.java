/*
 * Runs the payment of shop orders. onCreate reads the orders, seller and result code, and builds
 * the pay methods from PayTypeList. It sets up two handlers: PayResultHandler for the pay client's
 * answers, and PaymentHandler on the main looper for download progress. Helper classes use the
 * static accessors to read the order data and to share the pay result, dialogs and flags with the
 * screen. A payment comes back one of two ways: from the plug-in through onActivityResult, or when
 * a payment marked with setPaymentStarted is noticed in onResume. Both ways ask the user before
 * the server check.
 */
package cn.ralrotra.client3767383;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hxcr.umspay.activity.Initialize;

import java.io.File;
import java.util.ArrayList;

import unnamed.DismissListener;
import unnamed.DownloadPromptListener;
import unnamed.ImageUrlBuilder;
import unnamed.PayCancelClickListener;
import unnamed.PayCheckDialogListener;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PayResult;
import unnamed.PayResultHandler;
import unnamed.PaymentHandler;

/**
 * The pay page of shop orders. Its intent carries "TID" (one order) or "TIDs" (several, separated
 * by commas), "toUID" (the seller), "PayTypeList" (the pay types the orders may be paid with,
 * numbers separated by commas, e.g. "1,2,5") and "ResultCode" (the result it returns once paid).
 * It lists the pay methods; the chosen one starts its payment (PaymentTask); when a payment comes
 * back from another screen, the server is asked whether the orders are paid (PayCheckTask).
 */
public class WeShopPayActivity extends BaseActivity {
    public final ArrayList<PayItem> payItems = new ArrayList<PayItem>();
    /** The UMS pay plug-in's download: its size, what has come, and where it goes. */
    public long totalBytes;
    public long downloadedBytes;
    public String downloadDir;
    private long tid;
    private String tids;
    private long toUid;
    private int resultCode;
    private PayResult payResult;
    private ProgressDialog progressDialog;
    private ProgressDialog downloadDialog;
    private boolean pluginAvailable;
    private boolean paymentStarted;
    private Handler payHandler;
    private Handler downloadHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing TID and toUID extras default to 0, and a missing ResultCode to 0.
        tid = intent.getLongExtra("TID", 0);
        // A missing TIDs becomes "", which the heading below reads as "show the single TID".
        tids = intent.getStringExtra("TIDs") == null ? "" : intent.getStringExtra("TIDs");
        toUid = intent.getLongExtra("toUID", 0);
        resultCode = intent.getIntExtra("ResultCode", 0);
        // The download directory starts as the app's cache directory.
        downloadDir = getCacheDir().getPath();
        payHandler = new PayResultHandler(this);
        // Bound to the main looper, so download messages sent from any thread are handled on the
        // main thread, where the dialogs live.
        downloadHandler = new PaymentHandler(this, Looper.getMainLooper());
        setTitleText(getString(R.string.pay_title), null);

        String types = intent.getStringExtra("PayTypeList");
        // A missing list is split as "". Example: "1, 5" is trimmed to types 1 and 5, and each
        // gets a row only if a string named pay_type_1 or pay_type_5 exists.
        for (String type : (types == null ? "" : types).split(",")) {
            int label = getResources().getIdentifier("pay_type_" + type.trim(), "string", getPackageName());
            if (label != 0) {
                payItems.add(new PayItem(this, getString(label), Integer.parseInt(type.trim())));
            }
        }
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView head = new TextView(this);
        // Example: TID 42 with no TIDs shows "42"; TIDs "7,8" shows "7,8", and TID plays no part
        // in the heading.
        head.setText(getString(R.string.pay_choose, tids.equals("") ? String.valueOf(tid) : tids));
        head.setPadding(24, 24, 24, 24);
        column.addView(head);
        // Made after payItems is filled. Its rows go into the column one by one, and the column
        // goes inside a scroll view so that a long list still fits.
        PayItemAdapter adapter = new PayItemAdapter(this, this);
        for (int i = 0; i < adapter.getCount(); i++) {
            column.addView(adapter.getView(i, null, column));
        }
        Button cancel = new Button(this);
        cancel.setText(R.string.cancelpay);
        cancel.setOnClickListener(new PayCancelClickListener(this));
        column.addView(cancel);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        contentLayout.addView(scroll);
    }

    /** Back from a payment made on another screen (a web page): ask whether it went through. */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before asking, so each started payment brings up the question once
        // rather than on every later resume.
        if (paymentStarted) {
            paymentStarted = false;
            showPayCheck();
        }
    }

    /** Back from the UMS pay plug-in (request 0): its answer is checked with the server. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 is taken as the plug-in's return. Its result code and data are not read
        // here; the server check decides.
        if (requestCode == 0) {
            showPayCheck();
        }
    }

    private void showPayCheck() {
        // Confirming runs PayCheckDialogListener with the code this screen returns once paid;
        // "later" goes to DismissListener.
        new AlertDialog.Builder(this).setTitle(R.string.dialog_title_info).setMessage(R.string.pay_check_question)
                .setPositiveButton(R.string.pay_check, new PayCheckDialogListener(this, resultCode))
                .setNegativeButton(R.string.pay_later, new DismissListener(this)).show();
    }

    /** Offers to download the UMS pay plug-in, which this device lacks. */
    public void showPaymentChoice() {
        new AlertDialog.Builder(this).setIcon(R.drawable.alert).setTitle(R.string.app_name)
                .setMessage(R.string.umspay_plugin_missing)
                .setPositiveButton(R.string.umspay_download, new DownloadPromptListener(this))
                .setNegativeButton(R.string.cancel, new DismissListener(this)).show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Whether the UMS pay plug-in (its Initialize screen) can be opened on this device. */
    public static boolean checkPlugin(WeShopPayActivity activity, Context context, String message) {
        // True when the system finds at least one activity for an explicit intent to the plug-in's
        // Initialize class.
        return !context.getPackageManager().queryIntentActivities(new Intent(context, Initialize.class), 0).isEmpty();
    }

    /** Hands the downloaded plug-in package to the system's installer. */
    public static void installApk(WeShopPayActivity activity, String path) {
        // downloadDialog must have been set through setDownloadDialog before this is called, or
        // the dismiss runs on null.
        activity.downloadDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Points at the downloaded file with the package-archive type, which the system installer
        // answers to.
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app takes the intent, the error is only logged and the pay page stays as it is.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            ImageUrlBuilder.logError("WeShopPayActivity", "no installer", e);
        }
    }

    /** Reports the download's start (0), progress (1) and end (2) to the page. */
    public static void sendDownloadMessage(WeShopPayActivity activity, int what) {
        // Goes through the main-looper handler, so callers on a download thread never touch views
        // themselves.
        activity.downloadHandler.sendEmptyMessage(what);
    }

    public static long getTid(WeShopPayActivity activity) {
        return activity.tid;
    }

    public static String getTids(WeShopPayActivity activity) {
        return activity.tids;
    }

    public static long getToUid(WeShopPayActivity activity) {
        return activity.toUid;
    }

    public static int getResultCode(WeShopPayActivity activity) {
        return activity.resultCode;
    }

    public static Handler getHandler(WeShopPayActivity activity) {
        return activity.handler;
    }

    /** The handler the pay client answers on. */
    public static Handler getPayHandler(WeShopPayActivity activity) {
        return activity.payHandler;
    }

    public static PayResult getPayResult(WeShopPayActivity activity) {
        return activity.payResult;
    }

    public static void setPayResult(WeShopPayActivity activity, PayResult result) {
        activity.payResult = result;
    }

    public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
        activity.progressDialog = dialog;
    }

    public static ProgressDialog getDownloadDialog(WeShopPayActivity activity) {
        return activity.downloadDialog;
    }

    public static void setDownloadDialog(WeShopPayActivity activity, ProgressDialog dialog) {
        activity.downloadDialog = dialog;
    }

    public static boolean isPluginAvailable(WeShopPayActivity activity) {
        return activity.pluginAvailable;
    }

    public static void setPluginAvailable(WeShopPayActivity activity, boolean available) {
        activity.pluginAvailable = available;
    }

    public static void setPaymentStarted(WeShopPayActivity activity, boolean started) {
        activity.paymentStarted = started;
    }
}
