/*
 * Connects an HTML mode WebView to its activity: link taps are resolved by
 * ImageUrlBuilder.handleUrl, while page start and finish update the loading flag, the current URL,
 * the loaded flag and the title suffix on task.host.activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3767383.HtmlModeActivity;

/**
 * Follows the HTML mode page: links to the app's actions ("action:", "actiongroup:",
 * "actionitems:") run in the app, others load in place; a finished page lets its pictures load
 * and gives its title.
 */
final class WebViewClientWrapper extends WebViewClient {
    private final HtmlModeInitTask task;

    WebViewClientWrapper(HtmlModeInitTask task) {
        this.task = task;
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlAction action = ImageUrlBuilder.handleUrl(task.host.activity, url);
        // An action group also runs its item list, so one tap on such a link calls handleUrl
        // twice.
        if (action.type == UrlActionType.ACTIONGROUP) {
            ImageUrlBuilder.handleUrl(task.host.activity, "actionitems:" + action.value);
        }
        // Returning true stops the WebView from loading the URL, so only actions marked as web
        // pages load in place.
        return !action.isWebPage;
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        HtmlModeActivity.setLoading(task.host.activity, true);
        task.host.activity.currentUrl = url;
    }

    public final void onPageFinished(WebView view, String url) {
        HtmlModeActivity.setLoading(task.host.activity, false);
        HtmlModeActivity.setPageLoaded(task.host.activity, true);
        // Network images are unblocked only here, after the page has finished.
        view.getSettings().setBlockNetworkImage(false);
        task.host.activity.titleSuffix = view.getTitle() == null ? "" : view.getTitle();
    }
}
