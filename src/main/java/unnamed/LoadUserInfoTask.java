/*
 * Loads user info in the background behind a loading dialog. On success it either opens
 * BaseActivity with the info and the action's fields as extras, or adds a user info view to a
 * layout. The type argument picks the path: 0 starts the activity, 1 starts it for a result, and a
 * negative value adds the view. A failed status or a null result shows an error through
 * ActionDispatcher, and the dialog is dismissed on every path.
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
import cn.ralrotra.client3767383.view.WeShopUserInfoView;

public final class LoadUserInfoTask extends AsyncTask {
	private LoadingDialog progressDialog;
	private ActionItem actionItem;
	private int type;
	private Context context;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private UserInfo userInfo;
	private String plusParams;

	public LoadUserInfoTask(Context context, ActionItem actionItem,
			String plusParams, int type, InnerItem innerItem,
			LayoutRelative layout,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.type = type;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;

		// The dialog is shown as soon as the task is constructed, before execute is called.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private UserInfo loadUserInfo() {
		try {
			// A thrown exception leaves userInfo null, and onPostExecute reports that as a generic
			// load failure.
			userInfo = ImageUrlBuilder.loadUserInfo(context);
		} catch (Exception e) {

			e.printStackTrace();
		}
		return userInfo;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {

		UserInfo info = (UserInfo) result;

		if (info != null) {
			if(info.status.success){
				if(type >= 0){
					intent = new Intent(context,BaseActivity.class);
					intent.putExtra("UserInfo",userInfo);
					intent.putExtra("PlusParams",plusParams);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID",actionItem.zid);
					intent.putExtra("ActionID",actionItem.actionId);
					intent.putExtra("SourceID",actionItem.sourceId);
					intent.putExtra("ActionParam",actionItem.actionParam);
				
					intent.putExtra("InnerItem",innerItem);
					// setFlags replaces any existing flags and leaves only NO_HISTORY, so the
					// opened screen is not kept in the back stack.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (type == 0)
						context.startActivity(intent);
					else if (type == 1)
						((Activity) context).startActivityForResult(intent,60234);
						
				}
				else{
					final WeShopUserInfoView usv = new WeShopUserInfoView(context);
					usv.setLayoutParams(layoutParams);
					// Binding casts the context to BaseActivity, so this path needs a BaseActivity
					// context.
					usv.bind((BaseActivity) context,userInfo,plusParams);
					layout.addView(usv);
				}
			}
			else{
				ActionDispatcher.showError((Activity)context, info.status.message, info.status);
			}
		}
		else{
			ActionDispatcher.showError((Activity)context,context.getString(R.string.service_load_failed),null);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

}
