/*
 * Starts a PaylistPaymentTask for the tapped row using the activity's payInfo. Type 1 runs only
 * when NetworkChecker reports a connection, type 2 shows a processing dialog first, and any other
 * type does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client3767383.PaylistActivity;
import cn.ralrotra.client3767383.R;

final class PaylistClickListener implements View.OnClickListener {
	private PaylistAdapter adapter;
	private int position;

	PaylistClickListener(PaylistAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		switch (((PaylistItem) adapter.items.get(position)).payType) {      
		case 1:
			NetworkChecker checker = new NetworkChecker(adapter.activity);
			boolean online = checker.isAvailable();
			// Offline, the tap is dropped without feedback.
			if (online) {               
				new PaylistPaymentTask(adapter.activity, adapter.activity.payInfo, adapter.context, ((PaylistItem) adapter.items.get(position)).payType).execute();
			}
			break;
		case 2:
			// The progress dialog is handed to the activity through its static setter before the
			// task starts.
			PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.processing)));

			new PaylistPaymentTask(adapter.activity, adapter.activity.payInfo, adapter.context, ((PaylistItem) adapter.items.get(position)).payType).execute();
			break;
		}  
	}
}
