/*
 * Confirms a quantity choice on the order submit view. It closes the selection dialog, writes the
 * range's value into the item's buy count, and shows that count.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.MyRange;
import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

public final class QuantityPickClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView submitView;
	private Dialog dialog;
	private MyRange range;

	public QuantityPickClickListener(WeShopOrderSubmitView submitView, Dialog mSelectDialog, MyRange mSelectRanged){
		this.submitView = submitView;
		this.dialog = mSelectDialog;
		this.range = mSelectRanged;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();// 销毁对话框
		// 把你选中的值根据index取出来，填充到TextView上面
		WeShopOrderSubmitView.getItemInfo(this.submitView).buyCount = this.range.getValue();
		
		// The quantity template is formatted with the same value stored in buyCount, so with a
		// value of 3 the label and the item both show 3.
		WeShopOrderSubmitView.getBuyCountView(this.submitView).setText(String.format(submitView.getResources().getString(R.string.quantity_tmpl), this.range.getValue()));
	}
}
