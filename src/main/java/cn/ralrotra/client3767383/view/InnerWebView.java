/*
 * A RelativeLayout base for views that host a WebView. initWebView ties the view to the activity,
 * turns on JavaScript and installs the page, chrome and download clients, each given this view. It
 * also makes this view the activity's result listener, so that a file-picker answer with request
 * code 1 reaches the pending file input. Subclasses call initWebView before they use webView or
 * context.
 */
package cn.ralrotra.client3767383.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.ralrotra.client3767383.BaseActivity;
import unnamed.ActivityResultListener;
import unnamed.DownloadStartListener;
import unnamed.HistoryItem;
import unnamed.InnerChromeClient;
import unnamed.ReloadCallback;
import unnamed.WebPageClient;

/**
 * A view that shows pages in a web view inside the app: it keeps the pages visited, asks before
 * downloads, hands a page's file input the file the user picks (request code 1), and shows the
 * loaded page's title.
 */
public class InnerWebView extends RelativeLayout implements ActivityResultListener {
    public BaseActivity context;
    /**
     * Created with the view, so its posts run on the thread that built the view, normally the UI
     * thread.
     */
    public final Handler mHandler = new Handler();
    /**
     * Pages visited, with the newest on top, shared with subclasses; ContentShowView's back pops
     * from it.
     */
    public final Stack<HistoryItem> historyback = new Stack<HistoryItem>();
    public String OrgTitle = "";
    /** The file input waiting for the picker's answer. */
    public ValueCallback mUploadMessage;
    public WebView webView;
    /** Run when the user retries a page that failed to load. */
    public ReloadCallback reloadCallback;

    public InnerWebView(Context context) {
        super(context);
    }

    /** Joins the web view to its clients and the activity's results. */
    protected void initWebView(BaseActivity activity, WebView web) {
        context = activity;
        webView = web;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new InnerChromeClient(this, null));
        webView.setDownloadListener(new DownloadStartListener(this));
        // The activity holds a single listener, so the last view to call this receives the
        // results.
        activity.resultListener = this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && mUploadMessage != null) {
            // A cancelled pick, or one with no data, still answers with null, which releases the
            // page's file input. The callback is then cleared so a later result cannot answer it
            // twice.
            mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
            mUploadMessage = null;
        }
    }
}
