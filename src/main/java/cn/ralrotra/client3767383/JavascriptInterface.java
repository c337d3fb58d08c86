package cn.ralrotra.client3767383;

import unnamed.ImageUrlBuilder;

/**
 * The HTML mode page's bridge to the app ("zhuievent" in its script): runs one of the app's
 * actions, or closes the screen. The page calls it off the UI thread, so each call is posted.
 */
public class JavascriptInterface {
    private final HtmlModeActivity activity;

    public JavascriptInterface(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /** Runs the app's action of this type and parameter, as an "action:" link would. */
    @android.webkit.JavascriptInterface
    public void runAction(final int actionType, final String actionParam) {
        activity.handler.post(new Runnable() {
            public void run() {
                ImageUrlBuilder.handleUrl(activity, "action:" + actionType + ":" + actionParam);
            }
        });
    }

    /** Leaves the page. */
    @android.webkit.JavascriptInterface
    public void close() {
        activity.handler.post(new Runnable() {
            public void run() {
                activity.finish();
            }
        });
    }
}
