/*
 * Shows a content item as reader-styled HTML in the inherited web view, with a page history, a
 * toolbar and an options menu. init inflates the layout and wires the web view through initWebView
 * before swapping its chrome client. It then reads the "htmlshow" preferences, builds the
 * HtmlLoadTask loader, hooks the floating buttons and the toolbar, and runs the first load last.
 * refresh runs the loader on a worker thread. getHtml wraps the gathered webcontent in a page
 * styled from the stored text size, night mode and picture setting. back and forward move history
 * items between the inherited historyback stack and the local historyforward stack.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import java.util.Stack;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionChoiceListener;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionPage;
import unnamed.HistoryBackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentMenuDragListener;
import unnamed.ContentMenuHelper;
import unnamed.ContentReadyTask;
import unnamed.ContentShowReloadCallback;
import unnamed.DialogShowTask;
import unnamed.FileChooserChromeClient2;
import unnamed.ForwardClickListener;
import unnamed.HistoryItem;
import unnamed.HtmlLoadTask;
import unnamed.InnerChromeClient;
import unnamed.LoadDataTask;
import unnamed.LoadingDialog;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserListener;
import unnamed.RefreshClickListener;
import unnamed.ShareClickListener;
import unnamed.ShowImgToggleListener;
import unnamed.TextSizeMenuListener;
import unnamed.TouchScrollListener;
import unnamed.UrlBuilder;

/**
 * A content page: the server's markup for an action, page after page, shown in the web view with
 * the reader's text size, night mode and pictures on or off ("htmlshow" preferences), and the
 * original ('no optimise') page on request. Floating back and tools buttons can be dragged; the
 * tools button opens the toolbar (back, forward, refresh, share); the options menu holds the
 * reading settings.
 */
public class ContentShowView extends InnerWebView {
    public ActionItem actionItem;
    public ActionPage contentshowInfo;
    /** The content's id, which the server's content call takes as SourceID. */
    public String url = "";
    public String NavID = "";
    /** "1" makes the next load a refresh. */
    public String Refresh = "0";
    /**
     * The content page to load next, counted from 1; refresh resets it to 1.
     */
    public int CurrentPage = 1;
    /**
     * Read from the "NightMode" preference in init; getHtml picks the page colours from this
     * field, not from the preference.
     */
    public boolean NightMode;
    public boolean loading;
    /**
     * The content markup gathered so far. getHtml copies it and never changes it.
     */
    public StringBuilder webcontent = new StringBuilder();
    /** The address of the content's original web page; empty when it has none. */
    public String OrgURL = "";
    /** What "open in browser" opens; null when there is nothing to open. */
    public String webUrl;
    public SharedPreferences preferences;
    public int screenwidth;
    public int screenHeight;
    public LoadingDialog progressDialog;
    public Runnable loadContent;
    public AlertDialog dialog;
    public Menu mMenu;
    public View goback;
    public View menu;
    public View toolbar;
    /** Where a drag of the floating buttons started, and whether they were moved. */
    public int webviewtool_y;
    public boolean canscroll;
    public boolean change;
    /**
     * Pages left by back, with the newest on top. forward pops from here.
     */
    private final Stack<HistoryItem> historyforward = new Stack<HistoryItem>();

    public ContentShowView(Context context) {
        super(context);
    }

    /** Shows the loaded page of the action in the activity. */
    public void init(BaseActivity activity, ActionItem item, ActionPage page) {
        LayoutInflater.from(activity).inflate(R.layout.content_show, this);
        // initWebView must run first: it sets webView and the default clients. The next line then
        // overrides only the chrome client.
        initWebView(activity, (WebView) findViewById(R.id.content_web));
        // File inputs and alerts are handled here; location prompts go on to the inner client.
        webView.setWebChromeClient(new FileChooserChromeClient2(this, new InnerChromeClient(this, null)));
        reloadCallback = new ContentShowReloadCallback(this);
        actionItem = item;
        url = item.sourceId;
        contentshowInfo = page;
        preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        NightMode = preferences.getBoolean("NightMode", false);
        // Keeps the usable width 40 less than the activity's screen width.
        screenwidth = activity.screenWidth - 40;
        screenHeight = activity.screenHeight;
        progressDialog = LoadingDialog.create(activity);
        loadContent = new HtmlLoadTask(this);
        goback = findViewById(R.id.content_goback);
        goback.setOnTouchListener(new TouchScrollListener(this));
        menu = findViewById(R.id.content_menu);
        menu.setOnTouchListener(new ContentMenuDragListener(this, item));
        toolbar = findViewById(R.id.content_toolbar);
        findViewById(R.id.content_back).setOnClickListener(new HistoryBackClickListener(this));
        findViewById(R.id.content_forward).setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.content_refresh).setOnClickListener(new RefreshClickListener(this));
        findViewById(R.id.content_share).setOnClickListener(new ShareClickListener(this, item, page.share));
        activity.menuHelper = new ContentMenuHelper(this);
        // The first load runs at the end of init, after every view, listener and preference above
        // is in place.
        new ContentReadyTask((HtmlLoadTask) loadContent).run();
    }

    /** The page to show: the content loaded so far, in the reader's settings. */
    public String getHtml() {
        // The text size is stored as an Android style resource id and defaults to Small. Small
        // maps to 14px, Medium to 18px, and any other stored value, Large included, to 22px.
        int size = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
        int px = size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22;
        String body = webcontent.toString();
        // When ShowImg is 0, every img tag is removed from a copy of the markup; for example <img
        // src="a.png"> goes whole. webcontent keeps the tags, so the pictures come back the next
        // time this runs with the setting on.
        if (preferences.getInt("ShowImg", 1) == 0) {
            body = body.replaceAll("<img[^>]*>", "");
        }
        // The base element points relative links at the site address with a trailing slash. The
        // max-width rule keeps pictures within the screen width.
        return "<html><head><meta charset=\"utf-8\"><base href=\"" + UrlBuilder.getBaseUrl(context, actionItem.siteUrl) + "/\"><title>"
                + contentshowInfo.title + "</title><style>body{font-size:" + px + "px;"
                + (NightMode ? "background:#111111;color:#999999" : "background:#ffffff;color:#222222")
                + "}img{max-width:100%}</style></head><body>" + body + "</body></html>";
    }

    /** Loads the content again from its first page, past any cache. */
    public void refresh() {
        // Refresh is set before the thread starts so the loader sees "1" on this load.
        Refresh = "1";
        CurrentPage = 1;
        // The dialog is shown on the calling thread before the worker starts.
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** Returns to the page visited before this one; it goes on the history again as it shows. */
    public void back() {
        // The top of historyback is the page now shown, so it moves to the forward stack. The page
        // below it is then popped and shown. historyback must hold at least two items here, or
        // Stack.pop throws EmptyStackException.
        historyforward.push(historyback.pop());
        show(historyback.pop());
    }

    /** Goes to the page left by back, if any. */
    public void forward() {
        // With no back since the last forward, the stack is empty and nothing happens.
        if (!historyforward.isEmpty()) {
            show(historyforward.pop());
        }
    }

    /** A web page loads by its address; anything else is the content's own markup. */
    private void show(HistoryItem item) {
        // Any address beginning with "http", https included, loads directly; every other item
        // shows the content's markup through LoadDataTask.
        if (item.url.startsWith("http")) {
            webView.loadUrl(item.url);
        } else {
            new LoadDataTask(this).run();
        }
    }

    /** Fills the options menu; the original page and the browser are offered when there is one. */
    public void reloadMenu(boolean hasOrgUrl) {
        // The menu is rebuilt from scratch on each call, so each toggle's label follows the
        // current preference. mMenu must be set before this runs.
        mMenu.clear();
        mMenu.add(R.string.ContentShowView_str16).setOnMenuItemClickListener(new TextSizeMenuListener(this));
        mMenu.add(preferences.getBoolean("NightMode", false) ? R.string.night_model : R.string.night_model_cancel)
                .setOnMenuItemClickListener(new NightModeToggleListener(this));
        mMenu.add(preferences.getInt("ShowImg", 1) == 0 ? R.string.show_img_pic : R.string.show_img)
                .setOnMenuItemClickListener(new ShowImgToggleListener(this));
        if (hasOrgUrl) {
            // NoOptimize defaults to 0. Both of these entries are offered only when the caller
            // says the content has a source address.
            mMenu.add(preferences.getInt("NoOptimize", 0) == 0 ? R.string.no_optimize : R.string.no_optimize_cancel)
                    .setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
            mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserListener(this));
        }
        mMenu.add(R.string.close_menu).setOnMenuItemClickListener(new CloseMenuListener(this));
    }

    /**
     * Offers the group's actions after its message, then retry (unless the group says no retry)
     * and cancel. May be called off the UI thread.
     */
    public void GetActionDialog(Context ctx, ActionGroup group) {
        // The group builds the labels. The dialog is shown through mHandler, so this method works
        // even from a worker thread.
        CharSequence[] items = group.labels(ctx);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(group.message)
                .setItems(items, new ActionChoiceListener(this, group, ctx, items));
        mHandler.post(new DialogShowTask(this, builder));
    }
}
