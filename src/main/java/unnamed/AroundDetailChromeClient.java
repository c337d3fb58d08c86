/*
 * Web chrome client for the shop detail page. It wraps another WebChromeClient and replaces
 * JavaScript alerts with a native dialog on the application's current activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.MyWebChromeClient;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopAroundDetailView;

public final class AroundDetailChromeClient extends MyWebChromeClient {
    /**
     * 生成商家详细信息页面所使用的网页客户端对象
     * @param parent 详细信息视图父对象
     * @param chromeClient 被包装的WebChromeClient对象
     */
    public AroundDetailChromeClient(WeShopAroundDetailView parent, WebChromeClient chromeClient) {
        // The parent view is not stored; only the wrapped client is passed to the superclass.
        super(chromeClient);
    }
    
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.dialog_title_info).setMessage(message)
                .setNegativeButton(R.string.btn_ok, new JsAlertDismissListener(this));
        builder.setCancelable(true);

        builder.create();
        builder.show();

        // The JsResult is cancelled at once rather than when the button is pressed. Returning true
        // tells the WebView the alert was handled, so it shows no dialog of its own.
        result.cancel();
        return true;
    }
}
