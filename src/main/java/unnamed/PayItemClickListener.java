/*
 * Starts a payment for the tapped row, and the payType decides how to prepare. Type 1 checks
 * connectivity first, types 2 to 4 show a progress dialog, and type 5 checks for the plugin first.
 * Every path that goes ahead runs a PaymentTask with the activity's order ids and the row's
 * payType; any other type does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.WeShopPayActivity;

final class PayItemClickListener implements View.OnClickListener {
	private PayItemAdapter adapter;
	private int position;

	PayItemClickListener(PayItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		switch(((PayItem) adapter.items.get(position)).payType) {      
		case 1:
			NetworkChecker checker = new NetworkChecker(adapter.activity);
			boolean online = checker.isAvailable();
			// When offline the tap is dropped with no message, and no progress dialog is shown for
			// this type.
			if (online) {
				new PaymentTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem) adapter.items.get(position)).payType).execute();
			}
			break;
		case 2:
			// The dialog is stored on the activity; PaymentTask later calls the activity's
			// dismissProgress when its request ends.
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.processing)));
			new PaymentTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem) adapter.items.get(position)).payType).execute();
			break;
		case 3:
			// Types 3 and 4 follow identical steps with the same message text.
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.progressingalipay)));
			new PaymentTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem) adapter.items.get(position)).payType).execute();
			break;
		case 4:
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.progressingalipay)));
			new PaymentTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem) adapter.items.get(position)).payType).execute();
			break;
		case 5:
			// The result of checkPlugin is stored on the activity and read back next. When that
			// result is false, showPaymentChoice runs instead of a payment.
			WeShopPayActivity.setPluginAvailable(adapter.activity, WeShopPayActivity.checkPlugin(adapter.activity, adapter.activity, adapter.activity.getString(R.string.pleasewait)));
			if (WeShopPayActivity.isPluginAvailable(adapter.activity)) {
				WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.processing)));
				new PaymentTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayItem) adapter.items.get(position)).payType).execute();
			} else {
				adapter.activity.showPaymentChoice();
			}
			break;
		}  
	}

}
