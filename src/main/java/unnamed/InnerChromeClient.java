/*
 * Chrome client for the inner web view that turns page requests into native UI. File chooser
 * requests launch a system content picker with request code 1. JavaScript alerts become dialogs,
 * and geolocation prompts ask the user before answering. The pending upload callback is stored on
 * the view in mUploadMessage, the only link between a chooser request and its later result.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.MyWebChromeClient;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.InnerWebView;

public final class InnerChromeClient extends MyWebChromeClient
{
	/**
	 * The web view whose activity context launches pickers and whose mUploadMessage holds the
	 * pending upload callback.
	 */
	private InnerWebView view;

	public InnerChromeClient(InnerWebView view, WebChromeClient chromeClient)
	{
		// The passed chrome client goes to the superclass constructor.
		super(chromeClient);
		this.view = view;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture)
	{
		// Overwrites any pending callback without checking, unlike the one-argument overload.
		view.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		// Both the three- and two-argument variants limit the picker to images; acceptType and
		// capture are ignored.
		i.setType("image/*");
		view.context.startActivityForResult(
				Intent.createChooser(i,
						view.context.getString(R.string.InnerWebView_str4)),
				1);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType)
	{
		view.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");

		view.context.startActivityForResult(
				Intent.createChooser(i,
						view.context.getString(R.string.InnerWebView_str4)),
				1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg)
	{
		// This overload starts a picker only when no upload is pending, so a second request while
		// one is pending is ignored.
		if (view.mUploadMessage == null)
		{
			view.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			// Unlike the other overloads, any file type is offered, and the chooser uses a
			// different title string.
			i.setType("*/*");
			view.context
					.startActivityForResult(
							Intent.createChooser(
									i,
									view.context
											.getString(R.string.InnerWebView_str5)),
							1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result)
	{
		// The alert is built on the application's current context, not on the passed WebView's.
		AlertDialog.Builder b2 = new AlertDialog.Builder(MyApplication.currentContext)
				.setTitle(R.string.InnerWebView_str6)
				.setMessage(message)
				.setNegativeButton(
						R.string.btn_ok,
						new JsAlertDismissListener(this));
		b2.setCancelable(true);
		b2.create();
		b2.show();
		// The JsResult is cancelled at once, before the user dismisses the dialog, so the page's
		// script does not wait. Returning true tells WebView the alert was handled, which
		// suppresses its default dialog.
		result.cancel();
		return true;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback)
	{
		// Copied into final locals so the anonymous listeners below can capture them.
		final String requestOrigin = origin;
		final GeolocationPermissions.Callback permissionCallback = callback;
		AlertDialog.Builder b = new AlertDialog.Builder(MyApplication.currentContext)
				.setTitle(R.string.InnerWebView_str6)
				.setMessage(origin)
				.setPositiveButton(
						R.string.action_ok_str,
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								// Grants permission for this origin without retaining it (third
								// argument false), so later requests prompt again.
								permissionCallback.invoke(requestOrigin, true, false);
							}
						})
				.setNegativeButton(
						R.string.action_cancel_str,
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								permissionCallback.invoke(requestOrigin, false, false);
							}
						})
				.setOnCancelListener(new DialogInterface.OnCancelListener()
				{
					@Override
					public void onCancel(DialogInterface dialog)
					{
						// Cancelling the dialog, for example with back, denies permission just as
						// the negative button does.
						permissionCallback.invoke(requestOrigin, false, false);
					}
				});
		b.setCancelable(true);
		b.show();
		// The superclass handler is also called, right after the dialog is shown and before the
		// user answers.
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

}
