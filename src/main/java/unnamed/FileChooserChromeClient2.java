/*
 * Web chrome client that answers a page's file-upload requests and shows JavaScript alerts in its
 * own dialog. For uploads, it stores the WebView's callback in the content view's mUploadMessage
 * and opens a system chooser with request code 1. The two image overloads always replace the
 * stored callback. The one-argument overload accepts any file type and starts only when no
 * callback is stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.MyWebChromeClient;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.ContentShowView;

public final class FileChooserChromeClient2 extends MyWebChromeClient
{
  private ContentShowView contentView;
  
  public FileChooserChromeClient2(ContentShowView t, WebChromeClient paramWebChromeClient)
  {
    super(paramWebChromeClient);
    this.contentView = t;
  }
  
  @Override
  public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2)
  {
    // Overwrites any callback still pending from an earlier request.
    this.contentView.mUploadMessage = paramValueCallback;
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    // The chooser title comes from case_file_chooser, and request code 1 identifies this upload's
    // result.
    this.contentView.context.startActivityForResult(Intent.createChooser(localIntent, this.contentView.context.getString(R.string.case_file_chooser)), 1 );
  }
  
  @Override
  public final void openFileChooser(ValueCallback paramValueCallback, String paramString)
  {
	  this.contentView.mUploadMessage = paramValueCallback;
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    this.contentView.context.startActivityForResult(Intent.createChooser(localIntent, this.contentView.context.getString(R.string.case_file_chooser)), 1 );
  }
  
  @Override
  public final void openFileChooser(ValueCallback paramValueCallback)
  {
    // When a callback is already stored, this request is dropped and the new callback is not
    // answered here.
    if (this.contentView.mUploadMessage == null)
    {
    	this.contentView.mUploadMessage = paramValueCallback;
      Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
      localIntent.addCategory("android.intent.category.OPENABLE");
      localIntent.setType("*/*");
      this.contentView.context.startActivityForResult(Intent.createChooser(localIntent, this.contentView.context.getString(R.string.file_chooser)), 1 );
    }
  }
  
  @Override
  public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
	  // The dialog is built on MyApplication.currentActivity, titled with the app name and showing
	  // the alert message; its Close button runs a JsAlertDismissListener.
	  AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.app_name).setMessage(paramString2).setNegativeButton(R.string.close, new JsAlertDismissListener(this));
	  builder.setCancelable(false);
	  builder.create();
	  builder.show();
    // The JsResult is cancelled at once, before the user closes the dialog, so the page's alert
    // call returns without waiting. Returning true stops WebView from showing its own alert.
    paramJsResult.cancel();
    return true;
  }
}
