/*
 * Fetches one shop location's details on a worker thread, then either opens a screen with them or
 * adds a detail view to a given layout. The constructor shows a loading dialog at once, and
 * doInBackground fetches the data through loadShopDetail. onPostExecute then runs on the UI
 * thread, reads the fields set in the constructor to pick a display path, and closes the dialog.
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
import cn.ralrotra.client3767383.view.WeShopAroundDetailView;

public final class AroundShopDetailTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	/**
	 * Picks the display path: 0 starts the screen, 1 starts it for request code 60234, and a
	 * negative value embeds the view into layout.
	 */
	private int mode;
	private LoadingDialog progressDialog;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Stays null unless the request succeeds, and a null here makes onPostExecute show the load
	 * error.
	 */
	private ShopDetailInfo shopDetail;
	private int locId;

	@Override
	protected final Object doInBackground(Object[] params) {
		return this.loadShopDetail();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ShopDetailInfo shopDetail = (ShopDetailInfo) result;
		if (shopDetail == null || shopDetail.shopInfo == null) {
			ActionDispatcher.showError((Activity) this.context, this.context
					.getString(R.string.loadError), null);
		} else if (this.mode >= 0) {
			//跳转到详情页
			ImageUrlBuilder.log("ZhuiDebug", "ActionHandle  shopDetail...."
					+ this.actionItem.actionType);
			ImageUrlBuilder.log("ZhuiDebug", "ActionHandle  shopDetail...." + shopDetail);

			// The action item goes in whole, and its zid, action id, source id and parameter are
			// also put in as separate extras.
			this.intent = new Intent(this.context, BaseActivity.class);
			this.intent.putExtra("AroundShopDetail", shopDetail.shopInfo);
			this.intent.putExtra("ActionItem", this.actionItem);
			this.intent.putExtra("ZID", this.actionItem.zid);
			this.intent.putExtra("ActionID", this.actionItem.actionId);
			this.intent.putExtra("SourceID", this.actionItem.sourceId);
			this.intent.putExtra("ActionParam", this.actionItem.actionParam);
			this.intent.putExtra("InnerItem", this.innerItem);
			// Without keepHistory, the new screen is not kept in the back stack once the user
			// leaves it.
			if (!this.actionItem.keepHistory) {
				this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}

			if (this.mode == 0) {
				this.context.startActivity(this.intent);
			} else if (this.mode == 1) {
				((Activity) this.context).startActivityForResult(this.intent,
						60234);
			}
		} else {
			//在当前布局中显示详情
			WeShopAroundDetailView detailLayout = new WeShopAroundDetailView(this.context);
			// The caller's layout params are applied before the view is bound and added to layout.
			detailLayout.setLayoutParams(this.layoutParams);

			detailLayout.bindData((BaseActivity) this.context, shopDetail.shopInfo);
			this.layout.addView(detailLayout);
		}
		// Reached on every branch, so the dialog opened in the constructor is closed on success
		// and on error alike.
		this.progressDialog.dismiss();
		super.onPostExecute(shopDetail);
	}
	
	/**
	 * The dialog is shown as soon as the task is built, before execute is called. context must be
	 * an Activity, and a BaseActivity for the embed path, because onPostExecute casts it.
	 */
	public AroundShopDetailTask(Context context, ActionItem actionItem,
			int mode, int locId, InnerItem innerItem,
			LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.actionItem = actionItem;
		this.context = context;
		this.mode = mode;
		this.innerItem = innerItem;
		
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.locId = locId;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}
	
	/**
	 * Returns the parsed detail, or null when the network is unavailable or the request or parsing
	 * throws. An exception also closes the dialog here.
	 */
	private ShopDetailInfo loadShopDetail() {
		try {
			if (DensityUtil.isNetworkAvailable(this.context)) {
				// 调用接口从网络上将数据拿下来
				// The URL is the server base, the path with the page suffix, then locId and common
				// params. For example, locId 12 gives "...wslocdetails.<suffix>?locId=12" followed
				// by the common params.
				String url = UrlBuilder.getBaseUrl(this.context, "")
						+ "/weshop/shoploc/wslocdetails." + UrlBuilder.extension
						+ "?locId=" + this.locId + UrlBuilder.getCommonParams(this.context);
				this.shopDetail = new ShopDetailInfo(HttpClient.request(this.context,
						url, 0, true, false));

			} else {
				ActionDispatcher.showError((Activity) this.context, this.context
						.getString(R.string.network_offline), null);
			}
		} catch (Exception exc) {
			exc.printStackTrace();
			this.progressDialog.dismiss();
		}
		return this.shopDetail;
	}
}
