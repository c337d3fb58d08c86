/*
 * Gives a web page two calls, running an app action or finishing the screen. Each call is posted
 * to the activity's handler and acts only if the web view's current page has the same host as the
 * activity's sourceUrl.
 */
package cn.ralrotra.client3767383;

import android.net.Uri;
import android.text.TextUtils;

import unnamed.ImageUrlBuilder;

/**
 * The HTML mode page's bridge to the app ("zhuievent" in its script): runs one of the app's
 * actions, or closes the screen. The page calls it off the UI thread, so each call is posted;
 * only a page of the site that the screen opened (its sourceUrl) is answered.
 */
public class JavascriptInterface {
    private final HtmlModeActivity activity;

    public JavascriptInterface(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /** Runs the app's action of this type and parameter, as an "action:" link would. */
    @android.webkit.JavascriptInterface
    public void runAction(final int actionType, final String actionParam) {
        // The host check runs inside the posted runnable, so the web view's URL is read on the
        // handler's thread, not on the page's calling thread.
        activity.handler.post(new Runnable() {
            public void run() {
                if (fromOwnSite()) {
                    ImageUrlBuilder.handleUrl(activity, "action:" + actionType + ":" + actionParam);
                }
            }
        });
    }

    /** Leaves the page. */
    @android.webkit.JavascriptInterface
    public void close() {
        activity.handler.post(new Runnable() {
            public void run() {
                if (fromOwnSite()) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Compares hosts only; a null current URL answers no.
     */
    private boolean fromOwnSite() {
        String page = activity.webView.getUrl();
        return page != null && TextUtils.equals(Uri.parse(page).getHost(), Uri.parse(activity.sourceUrl).getHost());
    }
}
