/*
 * Fetches the shop cart summary in the background, caches its item count in
 * MyApplication.cartCount, and then refreshes either a count badge or an adapter. No loading
 * dialog is used. A null result or an unsuccessful status goes to ActionDispatcher.showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.R;

/**
 * 更新购物车数量异步任务
 */
public final class ShopCartCountTask extends AsyncTask {

	/**
	 * 当前页面Context
	 */
	private Context context;

	/**
	 * 用于显示数量的TextView
	 */
	private TextView countView;

	/**
	 * 查询微店购物车单个返回值
	 */
	private ShopCartSimpleInfo cartInfo;

	/**
	 * 为true时不显示数量
	 */
	private boolean hideWhenEmpty = false;

	/**
	 * 动作Item适配器
	 */
	private BaseAdapter adapter;

	public ShopCartCountTask(Context context, TextView countView,
			BaseAdapter adapter, boolean hideWhenEmpty) {
		this.context = context;
		this.countView = countView;
		this.adapter = adapter;
		this.hideWhenEmpty = hideWhenEmpty;
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return loadShopCartCount();
	}

	/**
	 * 加载微店购物车中商品数
	 * 
	 * @return 微店购物车中商品数
	 */
	private ShopCartSimpleInfo loadShopCartCount() {
		String url;
		try {
			// No caller-specific parameter is added; the query holds only the common parameters.
			url = UrlBuilder.getBaseUrl(context, "")
					+ "/weshop/order/WsShopCartListSimple."
					+ UrlBuilder.extension + "?"
					+ UrlBuilder.getCommonParams(context);
			cartInfo = new ShopCartSimpleInfo(HttpClient.request(context,
					url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cartInfo;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ShopCartSimpleInfo cartInfo = (ShopCartSimpleInfo) result;
		if (cartInfo != null) {
			// On success the count is cached before either refresh path runs.
			if (cartInfo.result.success) {
				// 缓存购物车中商品总数
				MyApplication.cartCount = this.cartInfo.count;
				// The TextView is touched only when no adapter was given. A positive count sets
				// the text and shows it, except that hideWhenEmpty keeps it GONE; a count of 0 or
				// less hides it. For example, count 3 with hideWhenEmpty false shows 3.
				if (countView != null && adapter == null) {
					if (this.cartInfo.count > 0) {
						if (hideWhenEmpty) {
							countView.setVisibility(View.GONE);
						} else {
							countView.setVisibility(View.VISIBLE);
						}
						countView.setText(this.cartInfo.count + "");
					} else {
						countView.setVisibility(View.GONE);
					}
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				ActionDispatcher.showError((Activity) context,
						cartInfo.result.message, cartInfo.result);
			}
		} else {
			ActionDispatcher.showError((Activity) context,
					context.getString(R.string.loadError), null);
		}

		super.onPostExecute(result);
	}

}
