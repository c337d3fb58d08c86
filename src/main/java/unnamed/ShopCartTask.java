/*
 * Loads the shopping bag contents in the background. It then either opens a BaseActivity carrying
 * them or, when mode is negative, adds a WeShopCartView to the supplied container. The loading
 * dialog shown by the constructor is dismissed at the end of onPostExecute on all paths. A null
 * result or failed status is reported through ActionDispatcher.showError.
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
import cn.ralrotra.client3767383.view.WeShopCartView;

/**
 * 查询购物袋异步任务
 */
public final class ShopCartTask extends AsyncTask {

	/**
	 * 当前界面Context
	 */
	private Context context;

	/**
	 * 页面跳转标记
	 */
	private InnerItem innerItem;

	/**
	 * 动作项
	 */
	private ActionItem actionItem;

	/**
	 * 加载类型
	 */
	private int mode;

	/**
	 * 等待对话框
	 */
	private LoadingDialog dialog;

	/**
	 * 容器
	 */
	private LayoutRelative container;

	/**
	 * View布局
	 */
	private RelativeLayout.LayoutParams layoutParams;

	/**
	 * 购物袋信息
	 */
	private ShopCartListInfo cartInfo;

	/**
	 * Launch intent, created only when the bag loaded successfully and mode is zero or more.
	 */
	private Intent intent;

	/**
	 * 创建异步任务
	 * 
	 * @param context
	 *            当前界面Context
	 * @param actionItem
	 *            动作项
	 */
	public ShopCartTask(Context context, ActionItem actionItem, int mode,
			InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		layoutParams = params;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return loadShopCart();
	}

	/**
	 * 加载购物袋
	 * 
	 * @return 购物袋信息
	 */
	private ShopCartListInfo loadShopCart() {
		try {
			// The request needs only the context. An exception is printed and leaves cartInfo
			// null, which becomes the generic load error.
			cartInfo = ImageUrlBuilder.getShopCartList(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cartInfo;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Same object as the cartInfo field, since loadShopCart returns the field; the extra and
		// the inline view read the field.
		ShopCartListInfo cartInfo = (ShopCartListInfo) result;
		if (cartInfo != null) {
			if (cartInfo.result.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopCartListInfo", this.cartInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actionItem.keepHistory) {
						// 不保留在历史栈中
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Mode 0 uses startActivity and mode 1 uses startActivityForResult with
					// request code 60234. The NO_HISTORY flag set just above applies to both.
					if (mode == 0) {
						// 普通模式打开
						context.startActivity(intent);
					} else if (mode == 1) {
						// 跳转后需要返回值
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// The inline view gets the layout parameters given at construction before it
					// is added to the container.
					WeShopCartView newPage = new WeShopCartView(context);
					newPage.setLayoutParams(layoutParams);
					newPage.init((BaseActivity) context,
							this.cartInfo);
					container.addView(newPage);
				}
			} else {
				ActionDispatcher.showError((Activity) context,
						cartInfo.result.message, cartInfo.result);
			}
		} else {
			ActionDispatcher.showError((Activity) context,
					context.getString(R.string.loadError), null);
		}
		// 关闭对话框
		dialog.dismiss();
		super.onPostExecute(result);
	}

}
