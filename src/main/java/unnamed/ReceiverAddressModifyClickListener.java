/*
 * Opens the address edit screen from the address detail view. It passes the current receiver info,
 * sets IsModify, adds an action of type 213, and waits for request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressModifyClickListener implements
		View.OnClickListener {

	private WeShopReceiverAddressDetailView view;

	public ReceiverAddressModifyClickListener(
			WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View paramView) {
		// The loading dialog is shown and closed within this one call, because starting the
		// activity returns without waiting for that screen.
		WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();

		// 进入修改页面
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view),
						BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));

		// 构造一个操作节点
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 213;
		intent.putExtra("ActionItem", actionItem);
		WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent,
				60234);
		// 关闭加载框
		WeShopReceiverAddressDetailView.getLoadingDialog(this.view)
				.dismiss();
	} // onClick()
}
