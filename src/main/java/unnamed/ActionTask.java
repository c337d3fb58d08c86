/*
 * Loads an ActionList in the background and, on the UI thread, shows it either in a new
 * BaseActivity or inline inside a given container. The constructor shows a loading dialog right
 * away, and doInBackground fetches through ImageUrlBuilder.fetch into the result field.
 * onPostExecute reads that field, reports failures with ActionDispatcher.showError and dismisses
 * the dialog at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.LayoutRelative;
import cn.ralrotra.client3767383.view.ActionView;

public final class ActionTask extends AsyncTask {
	private ActionList result;
	private Intent intent;
	private Context context;
	private ActionItem action;
	/**
	 * Non-negative values open BaseActivity (0 with startActivity, 1 with startActivityForResult);
	 * negative values add an ActionView to container using layoutParams.
	 */
	private int launchMode;
	private LoadingDialog progressDialog;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private int shareType;
	private String param;

	protected final Object doInBackground(Object[] params) {
		return request();
	}

	protected final void onPostExecute(Object o) {
		if (this.result != null) {
			if (this.result.status.success) {
				if (launchMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ApiFormShowList", this.result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					intent.putExtra("ShareType", shareType);
					if (!action.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// For a launchMode of 2 or more, the intent is built but no activity is
					// started.
					if (launchMode == 0) {
						context.startActivity(intent);
					} else if (launchMode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					ActionView view = new ActionView(context);
					view.setLayoutParams(layoutParams);
					// This cast requires context to be a BaseActivity whenever launchMode is
					// negative.
					view.init((BaseActivity) context, action, this.result, 0);

					container.addView(view);
				}
			} else {
				ActionDispatcher.showError((Activity) context,
						this.result.status.message,
						this.result.status);
			}
		} else {
			ActionDispatcher.showError((Activity) context,
					context.getString(R.string.loadError),
					null);
		}
		// 关闭动画
		progressDialog.dismiss();
		super.onPostExecute(o);
	}


	public ActionTask(Context context, ActionItem action, String param,int shareType,
			int paramInt,InnerItem innerItem,LayoutRelative paramRelative,RelativeLayout.LayoutParams projectLayoutParams) {
		this.context = context;
		this.action = action;
		this.launchMode = paramInt;
		this.innerItem=innerItem;
		this.container=paramRelative;
		this.layoutParams=projectLayoutParams;
		this.shareType=shareType;
		this.param=param;
		progressDialog = LoadingDialog.create(context);
		// 开启动画
		progressDialog.show();
	}


	private ActionList request() {
		try {
			// The extra param string is appended directly to the action's own actionParam before
			// the request.
			this.result = ImageUrlBuilder.fetch(context, action.zid,
					action.actionId, action.sourceId,
					action.actionParam + param,
					action, false);
		} catch (Exception localException) {
			// Any fetch error leaves result null, which onPostExecute reports with the generic
			// loadError string.
			localException.printStackTrace();
		}
		return this.result;
	}
}
