/*
 * Chrome client for the HTML mode web view that turns page file requests into a system content
 * chooser and page alerts into native dialogs. Each openFileChooser overload stores the page's
 * ValueCallback on HtmlModeActivity, then starts a chooser for result with request code 1. The
 * activity's result handling must therefore deliver the chosen file to that stored callback. The
 * two- and three-argument forms ask only for images; the one-argument form accepts any type.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3767383.HtmlModeActivity;
import cn.ralrotra.client3767383.MyWebChromeClient;
import cn.ralrotra.client3767383.R;

final class FileChooserChromeClient extends MyWebChromeClient {
    private HtmlModeInitTask owner;

    FileChooserChromeClient(HtmlModeInitTask parent, WebChromeClient client) {
        super(client);
        this.owner = parent;
    }

    /**
     * Unlike the one-argument form, this overload replaces any callback already stored, without
     * checking for a pending one.
     */
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        HtmlModeActivity.setFilePathCallback(owner.host.activity, uploadMsg);
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("image/*");
        this.owner.host.activity.startActivityForResult(Intent.createChooser(i, this.owner.host.activity.getString(R.string.case_file_chooser)), 1);
    }

    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        HtmlModeActivity.setFilePathCallback(owner.host.activity, uploadMsg);
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.addCategory("android.intent.category.OPENABLE");
        i.setType("image/*");
        this.owner.host.activity.startActivityForResult(Intent.createChooser(i, this.owner.host.activity.getString(R.string.case_file_chooser)), 1);
    }

    /**
     * A chooser starts only when no callback is stored. A request made while one is pending does
     * nothing, and its uploadMsg is never answered here.
     */
    public final void openFileChooser(ValueCallback uploadMsg) {
        if (HtmlModeActivity.getFilePathCallback(owner.host.activity) == null) {
            HtmlModeActivity.setFilePathCallback(owner.host.activity, uploadMsg);
            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("*/*");
            this.owner.host.activity.startActivityForResult(Intent.createChooser(i, this.owner.host.activity.getString(R.string.file_chooser)), 1);
        }
    }

    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The alert shows the page's message with a single OK button handled by
        // JsAlertDismissListener, and the builder is marked not cancelable.
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner.host.activity).setTitle(R.string.dialog_title_info).setMessage(message).setNegativeButton(R.string.btn_ok, new JsAlertDismissListener(this));
        localBuilder.setCancelable(false);
        localBuilder.create();
        localBuilder.show();
        // The JsResult is cancelled at once, without waiting for the dialog. Returning true tells
        // the WebView the alert was handled, so it shows no dialog of its own.
        result.cancel();
        return true;
    }
}
