/*
 * Opens the quantity dialog on the order page. Each click first resets the pending buy count to
 * the item's committed count. The dialog is built once and cached on the view. On the first click
 * its stock label, MyRange picker, OK button and cancel button are wired up, and later clicks only
 * show it again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.MyRange;
import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

/**
 * 購入数量修正ダイアログを開く
 *
 */
public final class QuantityDialogClickListener implements View.OnClickListener {

	/**
	 * The listeners created here read this view through their parent reference.
	 */
	final WeShopOrderSubmitView view;

	public QuantityDialogClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// 現在の購入数量を保持する
		WeShopOrderSubmitView.setBuyCount(view,WeShopOrderSubmitView.getItemInfo(view).buyCount);

		if (WeShopOrderSubmitView.getPriceDialog(view) == null) {
			// ダイアログを作成する
			WeShopOrderSubmitView.setPriceDialog(view,new Dialog(WeShopOrderSubmitView.getActivity(view)));
			// Window features have to be requested before setContentView, so this call comes
			// first.
			WeShopOrderSubmitView.getPriceDialog(view).requestWindowFeature(Window.FEATURE_NO_TITLE);
			WeShopOrderSubmitView.getPriceDialog(view).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getPriceDialog(view).setContentView(R.layout.range_dialog);
			WeShopOrderSubmitView.getPriceDialog(view).show();

			((TextView)WeShopOrderSubmitView.getPriceDialog(view).findViewById(R.id.item_stock)).setText("" + WeShopOrderSubmitView.getItemInfo(view).maxCount);

			// 数量選択部品を設定する
			new MyRange(WeShopOrderSubmitView.getActivity(view));
			// The picker starts at the committed count and is capped at maxCount.
			// QuantityChangeListener records each change it reports.
			MyRange range = (MyRange) WeShopOrderSubmitView.getPriceDialog(view).findViewById(R.id.dalog_selector);
			range.setCount(WeShopOrderSubmitView.getItemInfo(view).buyCount);
			range.setMax(WeShopOrderSubmitView.getItemInfo(view).maxCount);
			range.setOnChange(new QuantityChangeListener(this));

			// OK closes the dialog and may refetch the price; cancel is handled by
			// QuantityDialogCancelListener.
			WeShopOrderSubmitView.getPriceDialog(view).findViewById(R.id.ok).setOnClickListener(new RefreshDialogClickListener(this));

			WeShopOrderSubmitView.getPriceDialog(view).findViewById(R.id.cancel).setOnClickListener(new QuantityDialogCancelListener(this));
		} else {
			// 既存のダイアログを表示する
			WeShopOrderSubmitView.getPriceDialog(view).show();
		}
	}
}
