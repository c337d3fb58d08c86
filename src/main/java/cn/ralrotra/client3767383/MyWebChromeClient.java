/*
 * Wraps an optional WebChromeClient and passes it alerts, geolocation prompts, progress and
 * titles. When none is given, it falls back to the default behaviour or does nothing. File
 * choosing goes through the three openFileChooser overloads, each dropping one argument until the
 * one-argument form, which answers null. onShowFileChooser adapts the newer array callback to that
 * single-Uri chain.
 */
package cn.ralrotra.client3767383;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's web views' chrome client: what a subclass does not handle goes on to the client it
 * wraps (if any). File inputs reach the subclass's openFileChooser forms, the older web views'
 * calls, which the newer onShowFileChooser is turned into here.
 */
public class MyWebChromeClient extends WebChromeClient {
    /**
     * May be null; every forwarding method checks it.
     */
    private final WebChromeClient client;

    public MyWebChromeClient(WebChromeClient client) {
        this.client = client;
    }

    /** A file input asks for files; the default takes none. */
    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        openFileChooser(uploadMsg, acceptType);
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        openFileChooser(uploadMsg);
    }

    public void openFileChooser(ValueCallback uploadMsg) {
        // Answering null tells the web view that no file was chosen, which ends the request so
        // later file inputs can still open.
        uploadMsg.onReceiveValue(null);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        String[] types = params.getAcceptTypes();
        openFileChooser(new ValueCallback<Uri>() {
            public void onReceiveValue(Uri uri) {
                // A null Uri becomes a null array, which means cancelled; a Uri becomes a
                // one-element array, so at most one file is returned.
                filePathCallback.onReceiveValue(uri == null ? null : new Uri[] {uri});
            }
        }, types.length > 0 ? types[0] : "", "");
        // Returning true claims the request, so the callback must be answered, which the default
        // chain always does.
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return client != null ? client.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (client != null) {
            client.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (client != null) {
            client.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (client != null) {
            client.onReceivedTitle(view, title);
        }
    }
}
