/*
 * Opens the system dialer with the shop's phone number filled in when the call button is tapped,
 * and does nothing if the number is empty.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3767383.view.WeShopAroundDetailView;

public final class AroundDetailDialClickListener implements View.OnClickListener {
	private WeShopAroundDetailView parent;
	/**
	 * The number is read from this captured record at click time.
	 */
	private ShopDetail info;

	/**
	 * 初始化生成拨号按钮单击处理器对象
	 * 
	 * @param detailView
	 *            当前商家详细信息视图
	 * @param shopDetail
	 *            商家详细信息对象
	 */
	public AroundDetailDialClickListener(WeShopAroundDetailView detailView,ShopDetail shopDetail) {
		parent = detailView;
		info = shopDetail;
	}

	@Override
	public final void onClick(View v) {
		// 判断是否存在电话号码
		if (!info.phone.equals("")) {
			// 构造拨号意图对象
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.phone));
			// 在新任务中启动拨号界面
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(parent).startActivity(intent);
		}
	}
}
