/*
 * Submit-button handler. An order is sent only when a receiver is stored on the order info;
 * otherwise a fixed alert message is shown and nothing is sent. With a receiver, it shows the
 * loading dialog and runs SubmitOrderTask on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

/**
 * 注文送信ボタンの処理
 * @see WeShopOrderSubmitView
 *
 */
public final class SubmitOrderClickListener implements View.OnClickListener {

	final WeShopOrderSubmitView view;

	public SubmitOrderClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopOrderSubmitView.getOrderInfo(view).receiver != null) {
			WeShopOrderSubmitView.getLoadingDialog(view).show();
			// オーダーを送信する
			new Thread(new SubmitOrderTask(this)).start();
		} else {
			WeShopOrderSubmitView.showAlert(view, WeShopOrderSubmitView.getActivity(view), "请填写收货地址！");
		}
	}
}
